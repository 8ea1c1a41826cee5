/*
 * Implements many provider interfaces in one class, and the integer mode set by the constructor
 * decides how it behaves. compareVersions reads a local version and another version from a
 * VersionSource and records which one wins. get and getInstance return a different object for each
 * mode. wrapComponents rewrites the component list of a registrar. Most of the scale methods
 * return fixed values or throw. The companion checks for the main thread and saves or loads a
 * string map as a serialized file.
 */
package app.core

import android.content.Context
import android.os.Looper
import com.velvovik.adapters.promo.PromoUtils
import com.google.firebase.components.ComponentRegistrar
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.Executors

@Suppress("UNCHECKED_CAST")
class ModeProvider : ValueProvider, LazyProvider, VersionSource, VersionPolicy, InstanceSupplier, RegistrarProcessor, ScaleSpec {
    /**
     * Read by compareVersions, get and getInstance; any mode that those branches don't name falls
     * to their default case.
     */
    @JvmField
    var mode = 0

    /**
     * The argument is ignored; passing it only selects mode 2.
     */
    constructor(Any: Any?) : this(2)

    constructor(int: Int) {
        this.mode = int
    }

    constructor() {
        mode = 9
    }

    constructor(settings: SettingsHolder?) {
        mode = 17
    }

    override fun setScale(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getState(): ScaleState {
        throw IllegalStateException("not implemented")
    }

    override fun isVisibleAt(value: Float) = false
    override fun findVersion(context: Context?, str: String?, flag: Boolean): Int =
        VersionLookup.findVersion(context, str, flag)

    override fun isEmpty() = true
    override fun getScale() = 1f
    override fun findLocalVersion(context: Context?, str: String?): Int =
        VersionLookup.findLocalVersion(context, str)

    override fun getOffset() = 0f

    /**
     * Returns a new list in the registrar's order, and unnamed components are added to it
     * unchanged.
     */
    override fun wrapComponents(componentRegistrar: ComponentRegistrar): List<ComponentDescriptor> {
        return ArrayList<ComponentDescriptor>().apply {
            (componentRegistrar.components as List<ComponentDescriptor>).forEach { component ->
                val name = component.name
                if (name != null) {
                    // Named components get their factory wrapped together with the name
                    add(
                        ComponentDescriptor(
                            name,
                            component.interfaces,
                            component.dependencies,
                            component.instantiation,
                            component.type,
                            NamedFactory(1, name, component),
                            component.publishedEvents
                        )
                    )
                } else {
                    add(component)
                }
            }
        }
    }

    override fun compareVersions(
        context: Context,
        packageName: String?,
        versionSource: VersionSource
    ): VersionResult {
        val result = VersionResult()
        // A source of -1 marks the local version, 1 marks the other version and 0 marks neither; a
        // version of 0 is treated as none found.
        when (this.mode) {
            // Mode 11 prefers the local version: when it is nonzero, findVersion is never called
            // and dexVersion is not assigned here.
            11 -> {
                val localVersion = versionSource.findLocalVersion(context, packageName)
                result.result = localVersion
                if (localVersion != 0) {
                    result.source = -1
                    return result
                }
                val version = versionSource.findVersion(context, packageName, true)
                result.dexVersion = version
                // If both versions are 0, source keeps whatever value VersionResult starts with.
                if (version != 0) {
                    result.source = 1
                }
            }
            12 -> {
                val localVersion = versionSource.findLocalVersion(context, packageName)
                result.result = localVersion
                val version = versionSource.findVersion(context, packageName, true)
                result.dexVersion = version
                if (localVersion == 0) {
                    if (version == 0) {
                        result.source = 0
                        return result
                    }
                }
                // Ties go to the local version: a result of 5 and a dexVersion of 5 give -1, while
                // 0 and 3 give 1.
                result.source = if (result.result >= result.dexVersion) -1 else 1
            }
            else -> {
                val localVersion = versionSource.findLocalVersion(context, packageName)
                result.result = localVersion
                val version = versionSource.findVersion(context, packageName, true)
                result.dexVersion = version
                if (localVersion == 0) {
                    if (version == 0) {
                        result.source = 0
                        return result
                    }
                }
                // Works the same as mode 12, except that ties go to the other version: 5 and 5
                // give 1, while 7 and 5 give -1.
                result.source = if (result.dexVersion >= result.result) 1 else -1
            }
        }
        return result
    }

    override fun get(): Any {
        return when (this.mode) {
            // Each call builds a new single-thread executor.
            6 -> ExecutorHolder(0, Executors.newSingleThreadExecutor())
            7 -> Defaults.shared
            else -> ResultWrapper(1)
        }
    }

    override fun getInstance(): Any {
        return when (this.mode) {
            15 -> InstanceValue()
            else -> {
                // The shared value is passed to Checks.verify before it is returned.
                val value = SharedInstances.current
                Checks.verify(value)
                value
            }
        }

    }

    companion object {
        @JvmField
        var instance: ModeProvider? = null

        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        @JvmStatic
        fun readMap(file: File): HashMap<String, String?> {
            // A missing file, a read error or an object of the wrong type all give a new empty
            // map; the generic types inside the map are not checked.
            if (file.exists()) {
                try {
                    return ObjectInputStream(FileInputStream(file)).use {
                        return@use it.readObject() as HashMap<String, String?>
                    }
                } catch (th: Throwable) {
                    PromoUtils.mediator
                }
            }
            return HashMap()
        }

        @JvmStatic
        fun writeMap(file: File, map: HashMap<String, String?>) {
            // An empty map is not written: the file is removed, so readMap returns an empty map.
            if (map.isEmpty()) {
                file.delete()
                return
            }
            try {
                // Replaces the file's contents; any write failure is caught and the method returns
                // normally.
                ObjectOutputStream(FileOutputStream(file)).use {
                    it.writeObject(map)
                }
            } catch (th: Throwable) {
                PromoUtils.mediator
            }
        }
    }
}
