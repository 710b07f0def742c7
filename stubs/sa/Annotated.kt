// Stand-in for sa.Annotated, Room XProcessing's XElement (androidx.room:room-compiler-processing, not served here;
// its kindName() is kind here): only the members app/ksp/SymbolWrapper overrides.
package sa

interface Annotated {
    /** The declaration's doc comment, if any. */
    val docComment: String?

    /** What kind of element this is (class, interface, property, function...). */
    val kind: String

    /** Whether every type the element references resolves. */
    fun validate(): Boolean
}
