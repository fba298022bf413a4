package eu.velvevo.kdo.gen

/**
 * Normalisation des éléments de chaque page :
 * - ajout ou pas de l'estampillage pour forcer le navigateur à faire un nouvelle requête
 *   et ne pas utiliser d'autres versions en cache
 * - résolution de l'url de la première page (et éventuellement de toutes les pages)
 */
const val GENPROP_addTsInQs = "destination.url.addTsInQs"

/**
 * Like GENPROP_addTsInQs, only a property-name key under the destination.url prefix.
 */
const val GENPROP_firstPageDestUri = "destination.url.firstPageDestUri"
