/*
 * Collects InitializerSpec entries in registration order and turns them into an
 * InitializerViewModelFactory. The factory checks every entry by exact class. Registering one
 * class twice therefore runs both initializers on create and returns the later one's result.
 */
package app.viewmodel.extras

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.ViewModelFactoryDsl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * [InitializerViewModelFactory] DSL Builder. 用来儿用来创建创建ViewModel的初始化器列表。
 *
 * @see buildFactory
 */
@ViewModelFactoryDsl
class InitializerViewModelFactoryBuilder {
    /**
     * 已注册的初始化器，由[build]用来构建[InitializerViewModelFactory]
     */
    private val initializers = mutableListOf<InitializerSpec<*>>()

    /**
     *注册了一个给定类`T`的创建过程，必须在调用build之前完成所有的规范
     * 两种方法可以在[InitializerViewModelFactoryBuilder]
     *
     * 这函数可以标注为[initializer] 以创建`T`类的新实例。
     *
     * @see InitializerViewModelFactoryBuilder.addInitializer
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        // The KClass becomes its Java class because the factory compares entries against create's
        // Class argument.
        initializers.add(InitializerSpec(clazz.java, initializer))
    }

    /**
     * 构建一个完整的 [InitializerViewModelFactory] 使用已注册的初始化器.
     */
    fun build(): ViewModelProvider.Factory {
        return InitializerViewModelFactory(
            *initializers.toTypedArray()
        )
    }
}
