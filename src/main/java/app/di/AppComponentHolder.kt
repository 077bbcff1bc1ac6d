/*
 * Keeps one AppComponent for the whole process and builds it from the Application passed to init.
 */
package app.di

import android.app.Application

object AppComponentHolder {
    lateinit var appComponent:AppComponent
        private set
    lateinit var application: Application
        private set


    fun init(application: Application) {
        this.application = application
        // The component is built only on the first call, so later calls replace the stored
        // Application but keep the first graph. Reading appComponent before any init throws
        // UninitializedPropertyAccessException.
        if (!::appComponent.isInitialized) {
            appComponent = DaggerAppComponent.builder()
                .application(application)
                .build()
        }
    }
}
