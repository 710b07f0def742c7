/*
 * Writes a call asserting the code is not in a suspending transaction into the scope's builder. It
 * then has the adapter emit the query statement after that call, in that order.
 */
package querybuilder

import hd.CluesViewModel
import pz.DbField
import rc.QueryScope
import vc.StatementAdapter
import za.ApiClient

class NonSuspendingQuery(
    adapter: StatementAdapter?) : StatementBase(adapter) {
    override fun addQueryCode(
        prepareQueryStmtBlock: (QueryScope) -> String,
        sectionName: String?,
        dbField: DbField,
        scope: QueryScope
    ) {
        scope.builder().addStatement(
            "${ApiClient.dbFieldFormat()}.${"assertNotSuspendingTransaction"}()",
            CluesViewModel.Companion.dbField()
        )
        // With a null adapter, only the assertion is written.
        adapter?.executeStatement(
            stmtQueryVal = prepareQueryStmtBlock.invoke(scope),
            inVar = sectionName,
            dbField = dbField,
            scope = scope
        )
    }
}
