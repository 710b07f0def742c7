/*
 * Declares what each metadata support provider must supply, and holds the process-wide list of
 * providers. A provider exposes one extension object per metadata node kind. Its load functions
 * take a KmExtensionType, a ProtoBuf builder and a WriteContext and return an extension visitor or
 * null. Its write functions take a visitor node, a built ProtoBuf message and a ReadContext. The
 * companion discovers providers once through ServiceLoader, and findSingleExtension runs a lookup
 * block on every one, accepting at most one non-null answer per type.
 */
package metadata.extensions

import kotlinx.metadata.KmClassExtensionVisitor
import kotlinx.metadata.KmClassVisitor
import kotlinx.metadata.KmConstructorExtensionVisitor
import kotlinx.metadata.KmConstructorVisitor
import kotlinx.metadata.KmExtensionType
import kotlinx.metadata.KmFunctionExtensionVisitor
import kotlinx.metadata.KmFunctionVisitor
import kotlinx.metadata.KmModuleFragmentExtensionVisitor
import kotlinx.metadata.KmModuleFragmentVisitor
import kotlinx.metadata.KmPackageExtensionVisitor
import kotlinx.metadata.KmPackageVisitor
import kotlinx.metadata.KmPropertyExtensionVisitor
import kotlinx.metadata.KmPropertyVisitor
import kotlinx.metadata.KmTypeAliasExtensionVisitor
import kotlinx.metadata.KmTypeAliasVisitor
import kotlinx.metadata.KmTypeExtensionVisitor
import kotlinx.metadata.KmTypeParameterExtensionVisitor
import kotlinx.metadata.KmTypeParameterVisitor
import kotlinx.metadata.KmTypeVisitor
import kotlinx.metadata.KmValueParameterExtensionVisitor
import kotlinx.metadata.KmValueParameterVisitor
import kotlinx.metadata.impl.ReadContext
import kotlinx.metadata.impl.WriteContext
import kotlinx.metadata.internal.metadata.ProtoBuf
import java.util.ServiceLoader

/**
 * Represents a provider of extension functionality over a Kotlin metadata support library.
 */
interface MetadataExtensions {
    /**
     * Being VisitableExtension, these objects can be searched with findExtensionByType, which
     * throws unless exactly one element of the collection matches the requested type.
     */
    val classExtension: ClassExtension
    /**
     * Nullable, unlike the others except valueParameterExtension, so a provider may supply none
     * and callers must handle null.
     */
    val typeAliasExtension: TypeAliasExtension?
    val constructorExtension: ConstructorExtension
    val functionExtension: FunctionExtension
    val propertyExtension: PropertyExtension
    val valueParameterExtension: ValueParameterExtension?
    val typeExtension: TypeExtension
    val typeParameterExtension: TypeParameterExtension
    val enumEntryExtension: EnumEntryExtension
    val annotationExtension: AnnotationExtension

    /**
     * The provider list is built on first access and then shared by every caller in the process.
     */
    companion object {
        /**
         * A list of all [MetadataExtensions] provided in the class path.
         * @throws IllegalStateException if no [MetadataExtensions] instances are provided in the classpath.
         */
        val extensions: List<MetadataExtensions> by lazy {
            // Uses the class loader that loaded this interface, so only providers registered under
            // META-INF/services and visible to that loader are found.
            val loader = ServiceLoader.load(MetadataExtensions::class.java, MetadataExtensions::class.java.classLoader)
            // toList instantiates every provider at once. An empty result throws
            // IllegalStateException inside the lazy block, and because a throwing initializer
            // stores no value, the next access tries the load again.
            loader.toList()
                    .takeIf(Collection<*>::isNotEmpty)
                    ?: error("No MetadataExtensions instances found in the classpath. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
        }
    }

    /**
     * Returning null tells findSingleExtension this provider does not handle the type; two
     * non-null answers for one type make it throw.
     */
    fun loadClassExtension(type: KmExtensionType, proto: ProtoBuf.Class.Builder, c: WriteContext): KmClassExtensionVisitor?
    fun writeTypeParameter(node: KmTypeParameterVisitor, proto: ProtoBuf.TypeParameter, sink: ReadContext)

    fun loadTypeParameterExtension(type: KmExtensionType, proto: ProtoBuf.TypeParameter.Builder, c: WriteContext): KmTypeParameterExtensionVisitor?
    fun loadTypeAliasExtension(type: KmExtensionType, proto: ProtoBuf.TypeAlias.Builder, c: WriteContext): KmTypeAliasExtensionVisitor?
    fun loadConstructorExtension(type: KmExtensionType, proto: ProtoBuf.Constructor.Builder, c: WriteContext): KmConstructorExtensionVisitor?
    fun loadEnumEntryExtension(type: KmExtensionType, proto: ProtoBuf.PackageFragment.Builder, c: WriteContext): KmModuleFragmentExtensionVisitor?
    fun writeValueParameter(node: KmValueParameterVisitor, proto: ProtoBuf.ValueParameter, sink: ReadContext)
    /**
     * Write functions return Unit and take no KmExtensionType, so unlike load functions they have
     * no result to signal an unhandled case.
     */
    fun writeFunction(node: KmFunctionVisitor, proto: ProtoBuf.Function, sink: ReadContext)
    fun writeProperty(node: KmPropertyVisitor, proto: ProtoBuf.Property, sink: ReadContext)
    fun writeConstructor(node: KmConstructorVisitor, proto: ProtoBuf.Constructor, sink: ReadContext)
    fun writeTypeAlias(node: KmTypeAliasVisitor, proto: ProtoBuf.TypeAlias, sink: ReadContext)
    fun writeEnumEntry(node: KmModuleFragmentVisitor, proto: ProtoBuf.PackageFragment, sink: ReadContext)
    fun loadPropertyExtension(type: KmExtensionType, proto: ProtoBuf.Property.Builder, c: WriteContext): KmPropertyExtensionVisitor?
    fun loadTypeExtension(type: KmExtensionType, proto: ProtoBuf.Type.Builder, c: WriteContext): KmTypeExtensionVisitor?
    fun loadValueParameterExtension(type: KmExtensionType, proto: ProtoBuf.ValueParameter.Builder, c: WriteContext): KmValueParameterExtensionVisitor?
    fun writeAnnotation(node: KmPackageVisitor, proto: ProtoBuf.Package, sink: ReadContext)
    fun loadFunctionExtension(type: KmExtensionType, proto: ProtoBuf.Function.Builder, c: WriteContext): KmFunctionExtensionVisitor?
    fun writeClass(node: KmClassVisitor, proto: ProtoBuf.Class, sink: ReadContext)
    fun writeTypeParameterList(node: KmTypeVisitor, proto: ProtoBuf.Type, sink: ReadContext)
    /**
     * Takes a ProtoBuf.Package builder and returns a package-level visitor, the same visitor type
     * AnnotationExtension builds on.
     */
    fun loadTypeParameterList(type: KmExtensionType, proto: ProtoBuf.Package.Builder, c: WriteContext): KmPackageExtensionVisitor?
}
