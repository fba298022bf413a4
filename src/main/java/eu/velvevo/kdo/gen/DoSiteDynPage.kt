/*
 * A page class that adds nothing to DoSitePageBase, passing site manager, material, doer,
 * controller and props straight through.
 */
package eu.velvevo.kdo.gen

import eu.velvevo.kdo.doer.IDoerPage
import eu.velvevo.kdo.doer.IDoerPageCtrl
import eu.velvevo.kdo.material.IMaterial
import eu.velvevo.kdo.util.DoProps

class DoSiteDynPage(siteMgr: DoSiteMgrBase, material: IMaterial, doer: IDoerPage<IMaterial>, ctrl: IDoerPageCtrl?, props: DoProps?) : DoSitePageBase(siteMgr, material, doer, ctrl, props)
