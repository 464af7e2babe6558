/*
 * Four task states: RUNNING, DONE, RESTORE and FAIL.
 */
package app.ui3;

public enum TaskState {
	RUNNING,
	DONE,
	RESTORE,
	FAIL;
}
