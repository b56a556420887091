/*
 * Supplies Glide's RequestManagerRetriever with request managers: each build call creates a new
 * DefaultImageCache from the glide, lifecycle, tree node and context it receives.
 */
package app.request;

import android.content.Context;

import app.config.DefaultImageCache;
import app.request.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class RequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {

  @Override
  public RequestManager build(
    Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context
  ) {
    // Arguments pass through unchanged and in order; nothing is cached, so two calls yield two
    // distinct managers.
    return new DefaultImageCache(glide, lifecycle, treeNode, context);
  }
}
