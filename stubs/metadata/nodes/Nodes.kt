// Renamed kotlinx-metadata visitor types (kotlinx-metadata-jvm 0.5.0, package kotlinx.metadata), used by
// metadata/extensions: each name points at the real class. The pairing follows the protos of
// metadata.extensions.MetadataExtensions (whose load*/write* are kotlinx's write*/read* extension hooks).
package metadata.nodes

typealias KotlinType = kotlinx.metadata.KmExtensionType
typealias MetadataExtension = kotlinx.metadata.KmExtensionVisitor

// Extension visitors (returned by the load* hooks)
typealias ClassNode = kotlinx.metadata.KmClassExtensionVisitor
typealias AnnotationNode = kotlinx.metadata.KmPackageExtensionVisitor
typealias EnumEntryNode = kotlinx.metadata.KmModuleFragmentExtensionVisitor
typealias ConstructorNode = kotlinx.metadata.KmConstructorExtensionVisitor
typealias FunctionNode = kotlinx.metadata.KmFunctionExtensionVisitor
typealias PropertyNode = kotlinx.metadata.KmPropertyExtensionVisitor
typealias TypeAliasNode = kotlinx.metadata.KmTypeAliasExtensionVisitor
typealias TypeNode = kotlinx.metadata.KmTypeExtensionVisitor
typealias TypeParameterNode = kotlinx.metadata.KmTypeParameterExtensionVisitor
typealias ValueParameterNode = kotlinx.metadata.KmValueParameterExtensionVisitor

// Declaration visitors (taken by the write* hooks)
typealias PackageNode = kotlinx.metadata.KmClassVisitor
typealias ExtensionNode = kotlinx.metadata.KmPackageVisitor
typealias EnumNode = kotlinx.metadata.KmModuleFragmentVisitor
typealias ModuleNode = kotlinx.metadata.KmConstructorVisitor
typealias DeclarationNode = kotlinx.metadata.KmFunctionVisitor
typealias LocalNode = kotlinx.metadata.KmPropertyVisitor
typealias ScopeNode = kotlinx.metadata.KmTypeAliasVisitor
typealias TypeParameterListNode = kotlinx.metadata.KmTypeVisitor
typealias ClassifierNode = kotlinx.metadata.KmTypeParameterVisitor
typealias ParameterNode = kotlinx.metadata.KmValueParameterVisitor
