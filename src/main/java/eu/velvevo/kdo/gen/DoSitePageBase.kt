/*
 * The plain site page: it holds its manager, its material, the doer that writes it, an optional
 * ctrl and its props.
 */
package eu.velvevo.kdo.gen

import eu.velvevo.kdo.doer.IDoerPage
import eu.velvevo.kdo.doer.IDoerPageCtrl
import eu.velvevo.kdo.dosite.IDoSitePage
import eu.velvevo.kdo.material.IMaterial
import eu.velvevo.kdo.util.DoProps

open class DoSitePageBase(val siteMgr: DoSiteMgrBase, val material: IMaterial, val doer: IDoerPage<IMaterial>, val ctrl: IDoerPageCtrl?, override val props: DoProps?) : IDoSitePage<IMaterial>
