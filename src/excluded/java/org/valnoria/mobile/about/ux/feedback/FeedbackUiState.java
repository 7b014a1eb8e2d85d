/*
 * Holds everything a feedback form screen reads and calls: eleven StateFlowImpl fields with
 * current values, such as the name, email, category, description, their error messages, the submit
 * result, attachments, a send-email intent and a full-screen image URI, plus twelve callback
 * objects built by FeedbackViewModel. The class only stores these references; it never reads,
 * writes or invokes any of them, so values change and actions run only through the objects passed
 * in. All fields are final and are set once by the single constructor.
 */
package org.valnoria.mobile.about.ux.feedback;

import kotlinx.coroutines.flow.StateFlowImpl;

public final class FeedbackUiState {
    /**
     * The StateFlowImpl fields are read by the screen; this class never assigns their values, so
     * updates come from whoever created the flows.
     */
    public final StateFlowImpl attachmentListFlow;
    /**
     * Seven fields share the FeedbackViewModel$$ExternalSyntheticLambda4 type and five share the
     * Lambda1 type; what each does when called is decided by the view model that builds it, not
     * here.
     */
    public final FeedbackViewModel$$ExternalSyntheticLambda4 categoryOnChange;
    public final FeedbackViewModel$$ExternalSyntheticLambda4 descriptionOnChange;
    public final StateFlowImpl emailErrorFlow;
    public final StateFlowImpl fullScreenImageUriFlow;
    public final FeedbackViewModel$$ExternalSyntheticLambda4 nameOnChange;
    public final FeedbackViewModel$$ExternalSyntheticLambda4 onAttachedChipClick;
    public final FeedbackViewModel$$ExternalSyntheticLambda4 removeAttachment;
    public final FeedbackViewModel$$ExternalSyntheticLambda1 resetSendEmailIntent;
    public final FeedbackViewModel$$ExternalSyntheticLambda1 resetSubmitResultMessage;
    public final StateFlowImpl sendEmailIntentFlow;
    public final StateFlowImpl submitResultMessageFlow;
    public final StateFlowImpl categoryErrorFlow;
    public final StateFlowImpl descriptionErrorFlow;
    public final FeedbackViewModel$$ExternalSyntheticLambda4 emailOnChange;
    public final StateFlowImpl nameFlow;
    public final StateFlowImpl emailFlow;
    public final StateFlowImpl categoryFlow;
    public final StateFlowImpl descriptionFlow;
    public final FeedbackViewModel$$ExternalSyntheticLambda1 onSendClick;
    public final FeedbackViewModel$$ExternalSyntheticLambda1 onDevSendEmailClick;
    public final FeedbackViewModel$$ExternalSyntheticLambda4 addAttachment;
    public final FeedbackViewModel$$ExternalSyntheticLambda1 resetFullScreenUri;

    /**
     * Parameters come grouped per form field (value flow, then error flow where there is one, then
     * change callback), which differs from field declaration order. Many share a type, so swapping
     * two same-typed arguments still compiles and silently wires the wrong flow or callback.
     */
    public FeedbackUiState(StateFlowImpl nameFlow, FeedbackViewModel$$ExternalSyntheticLambda4 nameOnChange,
            StateFlowImpl emailFlow, StateFlowImpl emailErrorFlow,
            FeedbackViewModel$$ExternalSyntheticLambda4 emailOnChange, StateFlowImpl categoryFlow,
            StateFlowImpl categoryErrorFlow, FeedbackViewModel$$ExternalSyntheticLambda4 categoryOnChange,
            StateFlowImpl descriptionFlow, StateFlowImpl descriptionErrorFlow,
            FeedbackViewModel$$ExternalSyntheticLambda4 descriptionOnChange, StateFlowImpl submitResultMessageFlow,
            StateFlowImpl attachmentListFlow, StateFlowImpl sendEmailIntentFlow, StateFlowImpl fullScreenImageUriFlow,
            FeedbackViewModel$$ExternalSyntheticLambda1 onSendClick,
            FeedbackViewModel$$ExternalSyntheticLambda1 onDevSendEmailClick,
            FeedbackViewModel$$ExternalSyntheticLambda4 onAttachedChipClick,
            FeedbackViewModel$$ExternalSyntheticLambda4 addAttachment,
            FeedbackViewModel$$ExternalSyntheticLambda4 removeAttachment,
            FeedbackViewModel$$ExternalSyntheticLambda1 resetSubmitResultMessage,
            FeedbackViewModel$$ExternalSyntheticLambda1 resetSendEmailIntent,
            FeedbackViewModel$$ExternalSyntheticLambda1 resetFullScreenUri) {
        // Nothing is checked for null here; a null argument only fails later, when the screen uses
        // that field.
        this.nameFlow = nameFlow;
        this.nameOnChange = nameOnChange;
        this.emailFlow = emailFlow;
        this.emailErrorFlow = emailErrorFlow;
        this.emailOnChange = emailOnChange;
        this.categoryFlow = categoryFlow;
        this.categoryErrorFlow = categoryErrorFlow;
        this.categoryOnChange = categoryOnChange;
        this.descriptionFlow = descriptionFlow;
        this.descriptionErrorFlow = descriptionErrorFlow;
        this.descriptionOnChange = descriptionOnChange;
        this.submitResultMessageFlow = submitResultMessageFlow;
        this.attachmentListFlow = attachmentListFlow;
        this.sendEmailIntentFlow = sendEmailIntentFlow;
        this.fullScreenImageUriFlow = fullScreenImageUriFlow;
        this.onSendClick = onSendClick;
        this.onDevSendEmailClick = onDevSendEmailClick;
        this.onAttachedChipClick = onAttachedChipClick;
        this.addAttachment = addAttachment;
        this.removeAttachment = removeAttachment;
        this.resetSubmitResultMessage = resetSubmitResultMessage;
        this.resetSendEmailIntent = resetSendEmailIntent;
        this.resetFullScreenUri = resetFullScreenUri;
    }
}
