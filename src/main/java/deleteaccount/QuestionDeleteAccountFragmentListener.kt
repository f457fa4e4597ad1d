package deleteaccount

/** The screen that opened the delete-account dialog hears how it ended. */
interface QuestionDeleteAccountFragmentListener {
    fun onAccountDeleted()

    fun onAccountDeleteCancel()
}
