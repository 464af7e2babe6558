package V0

/**
 * The platform-typefaces role of ui-text (PlatformTypefaces: creating android Typefaces for a family,
 * weight and style), which R8 merged into MediaUtils. The library interface is internal to ui-text, so
 * this stands for it as a marker; MediaUtils' createTypeface functions do the work.
 */
interface x_2
