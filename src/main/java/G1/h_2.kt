package G1

/**
 * The supertype R8 left on AppComposeUtils (its abstract measureLine is declared there). Which
 * library or project interface it stood for is not known; nothing calls AppComposeUtils through it.
 */
interface h_2
