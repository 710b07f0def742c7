// Renamed KSP symbol types (com.google.devtools.ksp:symbol-processing-api), used by app/ksp/SymbolWrapper:
// each name points at the real interface.
package tr

typealias e_2 = com.google.devtools.ksp.symbol.KSAnnotated
typealias l_2 = com.google.devtools.ksp.symbol.KSDeclaration
typealias r_2 = com.google.devtools.ksp.symbol.KSFunctionDeclaration
typealias x_2 = com.google.devtools.ksp.symbol.KSPropertyDeclaration
typealias KSClassDeclaration = com.google.devtools.ksp.symbol.KSClassDeclaration
