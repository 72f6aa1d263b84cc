package com.lanteza

interface ViewContracts {

    /**
     * Contract with the MVP router
     */
    interface RouterContract: TransactionType {

        fun attachPresenter(presenter: ChallengeChoice)
        fun detach()
    }

    /**
     * Contract with the MVP presenter
     */
    interface PresenterContract: JourneyType {

        fun bindRouter(router: RouterContract)

        fun bindModel(model: CancelPolicy)
        fun bindPresenter(presenter: ChallengeChoice)
        fun dispose()
    }

}
