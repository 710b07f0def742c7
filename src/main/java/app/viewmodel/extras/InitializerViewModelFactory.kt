package app.viewmodel.extras

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 基于传递对[InitializerSpec]的创建过程的[ViewModelProvider.Factory]的默认实现。
 * 注意初始化器可以是lambda，函数引用，甚至是类。
 * 使用多个初始化程序进行构造需要为每个ViewModel实例传递一个单独的初始化程序。
 *
 * @see InitializerViewModelFactoryBuilder
 *
 * @param initializers ViewModel实例创建规范数组
 */
class InitializerViewModelFactory(
    private vararg val initializers: InitializerSpec<*>
) : ViewModelProvider.Factory {
    /**
     * 如果给定的[modelClass]没有在初始化程序列表中注册，则抛出[IllegalArgumentException]。
     *
     * @param modelClass 需要创建的模型类
     * @param extras 传递给特定初始化程序的额外创建信息
     *
     * @return 一个新的View Model实例。
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // every matching initializer is invoked; the last match wins
        var viewModel: T? = null
        // No early exit: every spec is checked, so with duplicate registrations the last match
        // wins.
        initializers.forEach {
            if (it.clazz == modelClass) {
                // A result that is not T becomes null and replaces any earlier match.
                viewModel = it.initializer.invoke(extras) as? T
            }
        }
        // Throws IllegalArgumentException when no spec matched or the last match produced null.
        return requireNotNull(viewModel) {
            "No initializer set for given class ${modelClass.name}"
        }
    }
}
