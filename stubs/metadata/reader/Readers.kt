// Forwarders to kotlinx-metadata-jvm 0.5.0's proto readers (kotlinx.metadata.impl.accept), under the names
// metadata.io.MetadataFile calls them by.
package metadata.reader

import kotlinx.metadata.KmClassVisitor
import kotlinx.metadata.KmPackageVisitor
import kotlinx.metadata.impl.accept
import kotlinx.metadata.internal.metadata.ProtoBuf
import kotlinx.metadata.internal.metadata.deserialization.NameResolver

fun readClass(proto: ProtoBuf.Class, v: KmClassVisitor, strings: NameResolver) = proto.accept(v, strings)

fun readPackage(proto: ProtoBuf.Package, v: KmPackageVisitor, strings: NameResolver) = proto.accept(v, strings)
