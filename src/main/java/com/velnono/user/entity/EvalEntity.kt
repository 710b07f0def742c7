package com.velnono.user.entity

/** getEvalList as the evaluation page reads it: only the evaluations. */
class EvalEntity {
    var eval_list: List<EvalListEntity.Eval>? = null
}
