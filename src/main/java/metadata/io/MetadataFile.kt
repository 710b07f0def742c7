/*
 * Wraps a parsed package-fragment protobuf and replays its contents into a
 * KmModuleFragmentVisitor. Instances come only from read, which parses the bytes with readMetadata
 * and returns null when the first parsed element is null. accept resolves names through one shared
 * resolver, hands the package part and then each class to visitors the writer supplies, and closes
 * with visitEnd; serialize runs this into a new KmModuleFragment.
 */
package metadata.io

import java.io.ByteArrayInputStream
import java.io.IOException
import kotlinx.metadata.KmModuleFragment
import kotlinx.metadata.KmModuleFragmentVisitor
import kotlinx.metadata.impl.accept
import kotlinx.metadata.internal.metadata.ProtoBuf
import kotlinx.metadata.internal.metadata.deserialization.NameResolverImpl
import metadata.io2.readMetadata

/**
 * 元数据解析器
 * 作用：读取元数据字节 → 解析成内存里的元数据
 */
class MetadataFile private constructor(private val proto: ProtoBuf.PackageFragment) {

    /**
     * 把内存元数据写入新建的 KmModuleFragment 并返回
     */
    val serialize: KmModuleFragment
        get() {
            // Each access builds a new KmModuleFragment and walks the whole proto again.
            val writer = KmModuleFragment()
            accept(writer)
            return writer
        }

    /**
     * 核心序列化逻辑：把包级声明和所有类依次交给访问者
     */
    fun accept(writer: KmModuleFragmentVisitor) {
        val strings = proto.strings
        val qualifiedNames = proto.qualifiedNames
        // One resolver serves both the package pass and every class, so all index lookups go
        // through this fragment's string and qualified-name tables.
        val info = NameResolverImpl(strings, qualifiedNames)
        // 包级声明（顶级函数/属性）
        if (proto.hasPackage()) {
            val moduleName = writer.visitPackage()
            if (moduleName != null) {
                val topLevel = proto.`package`
                topLevel.accept(moduleName, info)
            }
        }

        // 所有类
        for (aClass in proto.class_List) {
            // A null class visitor skips just that class; the loop carries on with the rest.
            val classesVisitor = writer.visitClass() ?: continue
            aClass.accept(classesVisitor, info)
        }

        // 结束写入
        writer.visitEnd()
    }


    companion object {
        /**
         * Java 调用入口（兼容 Java）
         */
        @JvmStatic
        @Throws(IOException::class)
        fun read(input: ByteArray): MetadataFile? {
            val proto = ByteArrayInputStream(input).readMetadata().first as ProtoBuf.PackageFragment?
                ?: return null
            return MetadataFile(proto)
        }
    }

    class ProtoWriter : KmModuleFragmentVisitor()
}
