package home.view

import com.velnono.homemodule.bean.HouseQuestionResult
import com.velnono.homemodule.bean.QuestionBean
import com.velnono.homemodule.bean.SpecialAnswerInfo
import mvp.BaseView

/**
 *desc   :房屋问答view
 */

interface HouseQuestionView : BaseView {

    /**
     * Both methods use the same result wrapper, typed by what each list holds.
     */
    fun showQuestions(result: HouseQuestionResult<QuestionBean>)

    fun showSpecialAnswers(result: HouseQuestionResult<SpecialAnswerInfo>)

    /** Ends the loading state (nothing by default). */
    fun hideLoading() {}

}
