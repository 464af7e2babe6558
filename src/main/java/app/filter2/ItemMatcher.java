/*
 * Declares two yes-or-no tests on a ScanItem and a way to build a ScanFlow from a ScanRequest.
 */
package app.filter2;

import app.observable.ScanFlow;
import app.ui2.ScanItem;
import request.ScanRequest;

public interface ItemMatcher {
    boolean matches(ScanItem item);

    boolean excludes(ScanItem item);

    ScanFlow createFlow(ScanRequest request);
}
