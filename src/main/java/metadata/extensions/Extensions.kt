package metadata.extensions

import kotlinx.metadata.KmExtensionType
import kotlinx.metadata.KmExtensionVisitor

/**
 * Returns the single non-null result of [block] over all [MetadataExtensions], or null if there is none;
 * throws an exception if more than one extension handles [type].
 */
internal fun <T: KmExtensionVisitor> findSingleExtension(
    type: KmExtensionType,
    block: MetadataExtensions.() -> T?
): T? = MetadataExtensions.extensions.fold<MetadataExtensions, T?>(null) { result, it: MetadataExtensions ->
    val singleExtension = block(it) ?: return@fold result
    // A second non-null result fails even if it equals the first. Every provider is still visited,
    // so null means no provider matched.
    if (result != null) throw IllegalStateException("Multiple extensions handle the same extension type: $type")
    singleExtension
}

/**
 * Finds the single instance of [N] in this collection with the provided [type], or throws exception otherwise.
 */
internal fun <N: VisitableExtension<*>> Collection<N>.findExtensionByType(type: KmExtensionType): N = fold<N, N?>(null) { result, it ->
    if (it.type == type) {
        // Duplicates are an error rather than a first match. An empty collection falls through to
        // the "No extensions" error.
        if (result != null) throw IllegalStateException("Multiple extensions handle the same extension type: $type")
        else it
    } else result
} ?: throw IllegalStateException("No extensions handle the extension type: $type")
