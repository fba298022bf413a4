package eu.velvevo.kdo.organizers

import eu.velvevo.commons.syntax.cdm.CdmParser
import eu.velvevo.commons.syntax.cdm.CdmSerializer
import eu.velvevo.kdo.doer.DoCtx
import eu.velvevo.kdo.doer.DoerCtx
import eu.velvevo.kdo.doer.IDoerPage
import eu.velvevo.kdo.doer.IDoerPageCtrl
import eu.velvevo.kdo.dosite.IDoSitePage
import eu.velvevo.kdo.material.IMaterial
import eu.velvevo.kdo.util.DoProps
import eu.velvevo.xml.parser.StopParseException

/**
 * Organisation :
 * - Chaque page initialisée par ce [IDoerPageCtrl] est initialisée avec une propriété initiale de type [Breadcrumb] et clé de type [Breadcrumb]
 *   contenant un fil d'ariane non vide.
 *   Cette propriété de type [Breadcrumb] est sérialisée en CDM dans l'url ([pageToRef]) et relue par [pageFromRef].
 * - Le point d'entrée est la méthode [getOrAddRootPage] qui créé un seul nouveau [Breadcrumb] contenant une entrée
 *   [BreadcrumbEntry] et passe par [getOrAddPage].
 *   Toute autre page retourne un nouveau [Breadcrumb] via la méthode [Breadcrumb.newWithChild] ou [Breadcrumb.newWithSibling].
 * - Pour tout [Breadcrumb], le Organizer mémorise dans [breadcrumbs] la page créée et gérée par le site via addPage ;
 *   une page n'est créée que si elle n'existe pas encore pour ce [Breadcrumb].
 */
@Suppress("UNCHECKED_CAST")
open class DoBreadcrumbs : DoerCtx(), IDoerPageCtrl {

  val breadcrumbs = HashMap<Breadcrumb, IDoSitePage<*>>()

  fun <M : IMaterial> getOrAddChildPage(mRoot: M, pageDoer: IDoerPage<M>, id: String? = null, onAdded : ((IDoSitePage<M>)->Unit)? = null): IDoSitePage<M> {
    val curBreadcrumb = getCurrentBreadcrumb()
    // With no current page, or one without a breadcrumb, this falls back to a new root breadcrumb
    // instead of a child.
    val newBreadcrumb = curBreadcrumb?.newWithChild(mRoot, pageDoer, id) ?: Breadcrumb.root(BreadcrumbEntry(mRoot, pageDoer, id))
    return getOrAddPage(newBreadcrumb, onAdded)
  }

  fun <M : IMaterial> getOrAddSiblingPage(mRoot: M, pageDoer: IDoerPage<M>, id: String? = null, onAdded : ((IDoSitePage<M>)->Unit)? = null): IDoSitePage<M> {
    val curBreadcrumb = getCurrentBreadcrumb()
    val newBreadcrumb = curBreadcrumb?.newWithSibling(mRoot, pageDoer, id) ?: Breadcrumb.root(BreadcrumbEntry(mRoot, pageDoer, id))
    return getOrAddPage(newBreadcrumb, onAdded)
  }

  fun <M : IMaterial> getOrAddRootPage(mRoot: M, pageDoer: IDoerPage<M>, id: String? = null, onAdded : ((IDoSitePage<M>)->Unit)? = null): IDoSitePage<M> {
    return getOrAddPage(Breadcrumb.root(BreadcrumbEntry(mRoot, pageDoer, id)), onAdded)
  }

  fun getOrAddPageFromBreadcrumbAtDepth(breadcrumb: Breadcrumb, depth: Int): IDoSitePage<*> {
    return getOrAddPage<IMaterial>(breadcrumb.subBreadcrumb(depth))
  }

  fun <M: IMaterial> getOrAddPage(bc: Breadcrumb, onAdded : ((IDoSitePage<M>)->Unit)? = null): IDoSitePage<M> {
    // Pages are cached per breadcrumb, so a page is added to the site only once, and onAdded runs
    // only when the page is first created.
    var page = breadcrumbs[bc]
    if(page != null) return page as IDoSitePage<M>
    val entry = bc.last() as BreadcrumbEntry
    page = c.siteMgr.addPage(entry.m as M, entry.doer as IDoerPage<M>, this, DoProps().init(breadcrumbClass, bc)) as IDoSitePage<M>
    breadcrumbs[bc] = page
    onAdded?.invoke(page)
    return page
  }

  fun getCurrentBreadcrumb(): Breadcrumb? {
    return c.siteMgr.doingPage?.props?.get(breadcrumbClass)
  }

  fun <M: IMaterial> findPg(mRoot: M, pageDoer: IDoerPage<M>, filter: ((Breadcrumb)->Boolean)? = null): IDoSitePage<*>? {
    for(pg in breadcrumbs) {
      val entry = pg.key.last() as BreadcrumbEntry
      // Material and doer are compared by identity, and the first match in HashMap order is
      // returned.
      if(entry.m === mRoot && entry.doer === pageDoer && (filter == null || filter(pg.key))) return pg.value
    }
    return null
  }

  /**
   * A way to override the Breadcrumb class.
   */
  open val breadcrumbClass : Class<Breadcrumb> get() = Breadcrumb::class.java

  override fun pageToRef(page: IDoSitePage<*>, c: DoCtx): String {
    // A page without a breadcrumb property gets an empty ref.
    return page.props?.get(breadcrumbClass)?.let { bc ->
      CdmSerializer().apply {
        startArray("")
        bc.forEach { entry ->
          entry as BreadcrumbEntry
          startObject("")
          property("c", entry.m.javaClass.name)
          property("m", entry.m.globalId)
          property("p", entry.doer.javaClass.name)
          // The "i" key is written only for entries with an id, so a missing key on reading means
          // a null id.
          if(entry.id != null) property("i", entry.id)
          endObject()
        }
        endArray()
      }.appendable.toString()
    } ?: ""
  }

  override fun pageFromRef(ref: String, queryString: String?, endPath: String?, c: DoCtx): IDoSitePage<*>? {
    with(ArrayList<BreadcrumbEntry>()) {
      val parser = CdmParser.getPooledParser()
      // A StopParseException only ends parsing early, and the entries collected before it are
      // still used.
      try {
        parser.parse(ref, DoBreadcrumbsPageFromRefHandler(c, this))
      } catch (e: StopParseException) {
      } finally {
        CdmParser.freePooledParser(parser)
      }
      // An empty or unreadable ref gives no page rather than an empty breadcrumb.
      if(isEmpty()) return null
      return getOrAddPage<IMaterial>(Breadcrumb(this, size, last()))
    }
  }

}
