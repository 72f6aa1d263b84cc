package com.lanteza

interface ViewContracts {

    /**
     * Contract with the MVP router
     */
    interface RouterContract: Transaction.TransactionType {

        fun attachPresenter(presenter: ChallengeChoice)
        fun detach()
    }

    /**
     * Contract with the MVP presenter
     */
    interface PresenterContract: ActivityCallbacks.LoadCallback {

        fun bindRouter(router: RouterContract)

        fun bindModel(model: TokenInfo)
        fun bindPresenter(presenter: ChallengeChoice)
        fun dispose()
    }

}
