package com.dc.tc101_ancel.util

/**
 * 泛型单例类
 * 这是一个通用的单例模式实现，用于确保一个类只有一个实例，并提供了一种线程安全的访问方式来获取该实例。
 * 
 * @param T 单例类型
 * @param A 创建单例实例时需要的参数类型
 *
 * 单例模式可以确保一个类只有一个实例，并提供一个全局访问点来获取该实例
 *
 *
 * 使用了双重校验锁来实现线程安全的延迟初始化。这种方法可以在保证线程安全的同时避免不必要的同步开销。
 * 这里的双重校验锁模式可以避免不必要的同步开销，提高性能
 *
 * 这个泛型单例类提供了一种线程安全的方式来创建和获取单例实例，特别适合在需要全局访问点的情况下使用。
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {

    // creator 用于创建单例实例的函数
    // instance 存储单例实例
    // @Volatile 确保多线程环境下可见性
    private var creator: ((A) -> T)? = creator

    /**
     * Volatile makes a fully set instance visible to threads reading it outside the lock.
     */
    @Volatile
    private var instance: T? = null

    // 提供线程安全的单例访问
    fun getInstance(arg: A): T {
        val i = instance // 尝试获取已存在的实例
        if (i != null) {
            return i
        }

        return synchronized(this) {  // 如果实例不存在，进入同步块
            // Checked again under the lock since another thread may have created the instance
            // while this one waited.
            val i2 = instance    // 再次尝试获取实例
            if (i2 != null) {
                i2
            } else {
                // arg is used only on the first successful call; later arguments are ignored.
                val created = creator!!(arg) // 创建新实例
                instance = created  // 存储新创建的实例
                created // 返回创建的实例
            }
        }

        /**
         * 双重校验锁
         * 双重校验：先检查实例是否存在，然后再进入同步块。
         * 这种方法可以避免不必要的同步开销。
        同步块：如果实例不存在，将执行同步块。
        这里使用的是细粒度锁，只在必要时进行同步。
         *
         */
    }
}
