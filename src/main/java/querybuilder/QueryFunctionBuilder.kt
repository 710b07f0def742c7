/*
 * Builds query code that runs inside a generated callable instead of inline. The adapter writes
 * the statement into a forked scope, and that scope's code becomes the callable's body. The
 * caller-supplied block then decides how the resulting FunSpec goes into the parent builder.
 * Instances come only from create, because the constructor is private.
 */
package querybuilder

import pz.CodeBlock
import pz.DbField
import pz.FunSpec
import rc.QueryScope
import sa.PrefsUtil
import vc.StatementAdapter
import za.ApiClient

class QueryFunctionBuilder private constructor(
    val returnType: PrefsUtil,
    val addStmntBlock: (CodeBlock.Builder, FunSpec, DbField) -> Unit,
    adapter: StatementAdapter?
) : StatementBase(adapter) {
    companion object {
        fun create(
            returnType: PrefsUtil,
            adapter: StatementAdapter?,
            addCodeBlock: (CodeBlock.Builder, FunSpec, DbField) -> Unit
        ): QueryFunctionBuilder {
            return QueryFunctionBuilder(
                returnType = returnType,
                adapter = adapter,
                addStmntBlock = addCodeBlock
            )
        }
    }

    override fun addQueryCode(
        prepareQueryStmtBlock: (QueryScope) -> String,
        sectionName: String?,
        dbField: DbField,
        scope: QueryScope
    ) {
        // The statement code is generated in a forked scope and wrapped into a callable
        val childScope = scope.fork()
        val funSpec = ApiClient.callableTypeSpecBuilder(returnType.typeName) {
            adapter?.executeStatement(
                stmtQueryVal = prepareQueryStmtBlock.invoke(childScope),
                inVar = sectionName,
                dbField = dbField,
                scope = childScope
            )
            // This must follow executeStatement, because generate reads what was written to
            // childScope; calling it first would leave the statement out of the body.
            addCode(childScope.generate())
        }.build()
        // The parent scope's builder is used here, not childScope's, so the callable lands in the
        // outer code.
        addStmntBlock.invoke(scope.builder(), funSpec, dbField)
    }
}
