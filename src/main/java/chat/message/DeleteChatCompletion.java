/*
 * A coroutine body that sets the view model's loadingState to true and then finishes. invoke makes
 * a fresh copy through create, bound to the given continuation, and runs it with Unit, so each
 * launch gets its own instance and the running copy's own fields are never shared.
 */
package chat.message;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c =
         "zip.gpt.ai.chat.ui.new_chat.MessageViewModel$deleteChat$1$3", f = "MessageViewModel.kt", l = {}, m =
             "invokeSuspend")
public final class DeleteChatCompletion extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MessageViewModel viewModel;

  // The arity 2 matches invoke's two arguments, the scope and the continuation.
  public DeleteChatCompletion(MessageViewModel viewModel, Continuation<? super DeleteChatCompletion> completion) {
    super(2, (Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new DeleteChatCompletion(this.viewModel, (Continuation) completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The first argument is cast to CoroutineScope, so any other kind of object fails here.
    return ((DeleteChatCompletion) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // If the coroutine is resumed with a failure, this rethrows it and the flag is left untouched.
    ResultKt.throwOnFailure(obj);
    this.viewModel.loadingState.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
  }
}
