package metadata.extensions

import metadata.nodes.AnnotationNode
import metadata.nodes.ClassNode
import metadata.nodes.ClassifierNode
import metadata.nodes.ConstructorNode
import metadata.nodes.DeclarationNode
import metadata.nodes.EnumEntryNode
import metadata.nodes.EnumNode
import metadata.nodes.ExtensionNode
import metadata.nodes.FunctionNode
import metadata.nodes.KotlinType
import metadata.nodes.LocalNode
import metadata.nodes.ModuleNode
import metadata.nodes.PackageNode
import metadata.nodes.ParameterNode
import metadata.nodes.PropertyNode
import metadata.nodes.ScopeNode
import metadata.nodes.TypeAliasNode
import metadata.nodes.TypeNode
import metadata.nodes.TypeParameterListNode
import metadata.nodes.TypeParameterNode
import metadata.nodes.ValueParameterNode
import metadata.serialization.MetadataSink
import metadata.serialization.SerializationContext
import kotlinx.metadata.internal.metadata.ProtoBuf
import java.util.ServiceLoader

/**
 * Represents a provider of extension functionality over a Kotlin metadata support library.
 */
interface MetadataExtensions {
    val classExtension: ClassExtension
    /**
     * Unlike most members this is nullable, so a provider may supply no type alias extension.
     */
    val typeAliasExtension: TypeAliasExtension?
    val constructorExtension: ConstructorExtension
    val functionExtension: FunctionExtension
    val propertyExtension: PropertyExtension
    /**
     * This is nullable, so callers must handle a provider without value parameter support.
     */
    val valueParameterExtension: ValueParameterExtension?
    val typeExtension: TypeExtension
    val typeParameterExtension: TypeParameterExtension
    val enumEntryExtension: EnumEntryExtension
    val annotationExtension: AnnotationExtension

    /**
     * findSingleExtension folds over every provider in this list.
     */
    companion object {
        /**
         * A list of all [MetadataExtensions] provided in the class path.
         * @throws IllegalStateException if no [MetadataExtensions] instances are provided in the classpath.
         */
        val extensions: List<MetadataExtensions> by lazy {
            // This uses this interface's own class loader rather than the thread context loader,
            // so providers must be visible to it.
            val loader = ServiceLoader.load(MetadataExtensions::class.java, MetadataExtensions::class.java.classLoader)
            // toList instantiates every provider at once, and a failing provider raises
            // ServiceConfigurationError. The lazy value is computed once, so providers added later
            // are not seen.
            loader.toList()
                    .takeIf(Collection<*>::isNotEmpty)
                    ?: error("No MetadataExtensions instances found in the classpath. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
        }
    }

    /**
     * A load method returns null when this provider does not handle type. findSingleExtension
     * rejects more than one non-null result.
     */
    fun loadClassExtension(type: KotlinType, proto: ProtoBuf.Class.Builder, c: SerializationContext): ClassNode?
    fun writeTypeParameter(node: ClassifierNode, proto: ProtoBuf.TypeParameter, sink: MetadataSink)

    fun loadTypeParameterExtension(type: KotlinType, proto: ProtoBuf.TypeParameter.Builder, c: SerializationContext): TypeParameterNode?
    fun loadTypeAliasExtension(type: KotlinType, proto: ProtoBuf.TypeAlias.Builder, c: SerializationContext): TypeAliasNode?
    fun loadConstructorExtension(type: KotlinType, proto: ProtoBuf.Constructor.Builder, c: SerializationContext): ConstructorNode?
    fun loadEnumEntryExtension(type: KotlinType, proto: ProtoBuf.PackageFragment.Builder, c: SerializationContext): EnumEntryNode?
    fun writeValueParameter(node: ParameterNode, proto: ProtoBuf.ValueParameter, sink: MetadataSink)
    /**
     * Each write method receives a node and its proto, and the provider writes its extension data
     * through sink.
     */
    fun writeFunction(node: DeclarationNode, proto: ProtoBuf.Function, sink: MetadataSink)
    fun writeProperty(node: LocalNode, proto: ProtoBuf.Property, sink: MetadataSink)
    fun writeConstructor(node: ModuleNode, proto: ProtoBuf.Constructor, sink: MetadataSink)
    fun writeTypeAlias(node: ScopeNode, proto: ProtoBuf.TypeAlias, sink: MetadataSink)
    fun writeEnumEntry(node: EnumNode, proto: ProtoBuf.PackageFragment, sink: MetadataSink)
    fun loadPropertyExtension(type: KotlinType, proto: ProtoBuf.Property.Builder, c: SerializationContext): PropertyNode?
    fun loadTypeExtension(type: KotlinType, proto: ProtoBuf.Type.Builder, c: SerializationContext): TypeNode?
    fun loadValueParameterExtension(type: KotlinType, proto: ProtoBuf.ValueParameter.Builder, c: SerializationContext): ValueParameterNode?
    fun writeAnnotation(node: ExtensionNode, proto: ProtoBuf.Package, sink: MetadataSink)
    fun loadFunctionExtension(type: KotlinType, proto: ProtoBuf.Function.Builder, c: SerializationContext): FunctionNode?
    fun writeClass(node: PackageNode, proto: ProtoBuf.Class, sink: MetadataSink)
    fun writeTypeParameterList(node: TypeParameterListNode, proto: ProtoBuf.Type, sink: MetadataSink)
    fun loadTypeParameterList(type: KotlinType, proto: ProtoBuf.Package.Builder, c: SerializationContext): AnnotationNode?
}
