package home.view

import com.velnono.homemodule.bean.QuestionDetailResult
import mvp.BaseView

/**
 *desc   :问答详情view
 */

interface QuestionDetailView : BaseView {

    /**
     * Receives the loaded question detail result for display.
     */
    fun showQuestionDetail(detail: QuestionDetailResult)

    /** Ends the loading state (nothing by default). */
    fun hideLoading() {}

}
