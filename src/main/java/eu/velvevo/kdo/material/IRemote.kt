/*
 * Remote content whose only possible child is its optional meta, exposed with a remoteUrl.
 */
package eu.velvevo.kdo.material

interface IRemote : IContent {
  // Childs
  val remoteUrl: String
  override fun <T> inChildren(cb: (IMaterial) -> T?): T? = getMeta()?.let { cb(it) }
  override fun ofChildren(cb: (IMaterial) -> Unit) { getMeta()?.let(cb) }

  // Meta
  fun getMeta(): IMeta? = null
}
