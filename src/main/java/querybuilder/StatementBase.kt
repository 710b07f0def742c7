/*
 * Base for strategies that write one query's code into a QueryScope through an optional
 * StatementAdapter.
 */
package querybuilder

import pz.DbField
import rc.QueryScope
import vc.StatementAdapter

abstract class StatementBase(
    val adapter: StatementAdapter?
) {

    abstract fun addQueryCode(
        prepareQueryStmtBlock: (QueryScope) -> String,
        sectionName: String?,
        dbField: DbField,
        scope: QueryScope
    )
}
