package contract

/** Feedback form: the outcome of a submission and the e-mail it was sent with. */
interface FeedbackView {
    /**
     * Called for success and refusal alike; [email] echoes the submitted address.
     */
    fun showSubmitResult(success: Boolean, email: String)
}
