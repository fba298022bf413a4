/*
 * Composition children are the optional meta first, then the parts; inChildren falls back to
 * searching parts when the meta is absent or yields null.
 */
package eu.velvevo.kdo.material

interface IComposition : IContent {
  // Childs
  fun ofParts(cb: (IPart) -> Unit)
  fun <T> inParts(cb: (IPart) -> T?): T?
  override fun <T> inChildren(cb: (IMaterial) -> T?): T? = getMeta()?.let { cb(it) } ?: inParts(cb)
  override fun ofChildren(cb: (IMaterial) -> Unit) {
    getMeta()?.let(cb)
    ofParts(cb)
  }

  // Meta
  fun getMeta(): IMeta? = null
}
