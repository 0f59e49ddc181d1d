/*
 * Coroutine step that marks a chat deletion as finished by passing true to the view model's
 * deleteCompleted through j. create builds a new instance bound to the same view model, and invoke
 * builds one and runs it at once. The body has no suspension point, so it finishes in a single
 * call.
 */
package ui;

import kotlinx.coroutines.f0_2;

import ze.y_2;

@ff.e_2(c = "zip.gpt.ai.chat.ui.new_chat.MessageViewModel$deleteChat$1$3", f = "MessageViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteChatCompletion extends ff.i_2 implements kf.p_2 {
    public final MessageViewModel viewModel;

    public DeleteChatCompletion(MessageViewModel messageViewModel, df.d_2<? super DeleteChatCompletion> continuation) {
        super(2, (df.d_2) continuation);
        this.viewModel = messageViewModel;
    }

    @Override
    public final df.d_2<y_2> create(Object obj, df.d_2<?> continuation) {
        return (df.d_2<y_2>) (df.d_2) new DeleteChatCompletion(viewModel, (df.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteChatCompletion) (Object) create((f0_2) scope, (df.d_2) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ef.a_2 coroutineSuspended = ef.a_2.COROUTINE_SUSPENDED;
        n7.a_2.v(obj);
        this.viewModel.deleteCompleted.j(Boolean.TRUE);
        return y_2.a;
    }
}
