/*
 * DSL entry points for assembling a ViewModelProvider.Factory. buildFactory creates a builder,
 * runs the caller's block on it, then builds, so every initializer call inside the block is
 * registered before the factory exists.
 */
package app.viewmodel.extras

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 注册给定类 `VM`的创建过程，必须执行所有规范在调用build之前，通过两种方法[InitializerViewModelFactoryBuilder].
 * 这个函数可以像[initializer]一样复制标注以创建一个类 `VM`的实例。
 *
 * @see InitializerViewModelFactoryBuilder.addInitializer
 */
inline fun <reified VM : ViewModel> InitializerViewModelFactoryBuilder.initializer(
    noinline initializer: CreationExtras.() -> VM
) {
    // Reified VM supplies the class key; the receiver lambda is passed on as a plain
    // (CreationExtras) -> VM function.
    this.addInitializer(VM::class, initializer)
}

/**
 * [buildFactory] 是用于构建[ViewModelProvider.Factory]的DSL构建器，
 * 它将常用的动态dispatch ViewModel实例化集合到可重用的`factory`对象中。
 *
 * DSL 函数 [initializer] 提供了对CreationExtras的访问，并且可以自由地截获需要创建ViewModel的额外数据。
 *
 * 比如，可以使用此生成器实现类似ViewModelProviders的工厂。
 *
 * @param builder lambda内部对[InitializerViewModelFactoryBuilder]的扩展，用于初始化[InitializerViewModelFactory]
 *
 * @see InitializerViewModelFactoryBuilder
 */
inline fun buildFactory(
    builder: InitializerViewModelFactoryBuilder.() -> Unit
): ViewModelProvider.Factory {
    return InitializerViewModelFactoryBuilder().apply(builder).build()
}
