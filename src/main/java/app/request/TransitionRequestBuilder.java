package app.request;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

/**
 * Transition options that can be used with any resource type.
 *
 * @param <TranscodeType> The type of resource that will be delivered.
 */
public final class TransitionRequestBuilder<TranscodeType>
    extends TransitionOptions<TransitionRequestBuilder<TranscodeType>, TranscodeType> {

  /**
   * Creates a new instance of this class.
   *
   * @param <TranscodeType> The type of resource that will be delivered.
   * @see #with(int)
   * @see #with(TransitionFactory)
   * @see #with(ViewPropertyTransition.Animator)
   * @see #withNoTransition()
   */
  public static <TranscodeType> TransitionRequestBuilder<TranscodeType> with(
    int transitionFactoryId
  ) {
    // Each call starts from a fresh instance, so changing the returned options never affects
    // options handed out earlier.
    return new TransitionRequestBuilder<TranscodeType>().transition(
      transitionFactoryId
    );
  }

  /**
   * Creates a new instance of this class.
   *
   * @param <TranscodeType> The type of resource that will be delivered.
   * @see #with(int)
   * @see #with(TransitionFactory)
   * @see #with(ViewPropertyTransition.Animator)
   * @see #withNoTransition()
   */
  public static <TranscodeType> TransitionRequestBuilder<TranscodeType> with(
    TransitionFactory<? super TranscodeType> transitionFactory
  ) {
    // The ? super bound accepts a factory written for any supertype of TranscodeType, because
    // transitions that handle the supertype also apply to the delivered resource.
    return new TransitionRequestBuilder<TranscodeType>().transition(
      transitionFactory
    );
  }

  /**
   * Creates a new instance of this class.
   *
   * @param <TranscodeType> The type of resource that will be delivered.
   * @see #with(int)
   * @see #with(TransitionFactory)
   * @see #with(ViewPropertyTransition.Animator)
   * @see #withNoTransition()
   */
  public static <TranscodeType> TransitionRequestBuilder<TranscodeType> with(
    ViewPropertyTransition.Animator transitionFactory
  ) {
    // The Animator is handed to transition(Animator), which wraps it into a factory. No separate
    // factory is needed here.
    return new TransitionRequestBuilder<TranscodeType>().transition(
      transitionFactory
    );
  }

  /**
   * Creates a new instance of this class.
   *
   * @param <TranscodeType> The type of resource that will be delivered.
   * @see #with(int)
   * @see #with(TransitionFactory)
   * @see #with(ViewPropertyTransition.Animator)
   * @see #withNoTransition()
   */
  public static <TranscodeType> TransitionRequestBuilder<TranscodeType> withNoTransition(
  ) {
    // dontTransition() clears any transition. On a fresh instance this yields options that show
    // the resource with no animation.
    return new TransitionRequestBuilder<TranscodeType>().dontTransition();
  }

}
