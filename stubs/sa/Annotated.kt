// Stand-in for sa.Annotated, Room XProcessing's XElement under renamed members (docComment is qualifiedName,
// kindName() is kind): only the members app/ksp/SymbolWrapper overrides.
package sa

interface Annotated {
    /** The declaration's doc comment, if any. */
    val qualifiedName: String?

    /** What kind of element this is (class, interface, property, function...). */
    val kind: String

    /** Whether every type the element references resolves. */
    fun validate(): Boolean
}
