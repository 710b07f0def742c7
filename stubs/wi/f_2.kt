// Stand-in for wi.f_2, the renamed Glide MultiTransformation (applies its transformations in order).
package wi

typealias f_2<T> = com.bumptech.glide.load.MultiTransformation<T>
