// Forwarders for the renamed KSP members app/ksp/SymbolWrapper calls (com.google.devtools.ksp:symbol-processing-api):
// B() is KSDeclaration.docString (its only String? member), E() is KSClassDeclaration.classKind.
package app.ksp

import com.google.devtools.ksp.symbol.ClassKind
import com.google.devtools.ksp.symbol.KSClassDeclaration
import com.google.devtools.ksp.symbol.KSDeclaration

internal fun KSDeclaration.B(): String? = docString

internal fun KSClassDeclaration.E(): ClassKind = classKind
