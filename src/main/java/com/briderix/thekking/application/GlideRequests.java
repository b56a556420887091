/*
 * A RequestManager subclass that hands back GlideRequest builders and keeps its stored options as
 * GlideOptions. The override of as() is where every GlideRequest is built. The asBitmap, asGif,
 * asDrawable, load, download and asFile overrides call the parent, which in Glide builds through
 * as(), so each cast of the parent's result holds. The default-option setters return this type so
 * calls can be chained. setRequestOptions wraps plain options before they are stored.
 */
package com.briderix.thekking.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager
{

	public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context)
	{
		super(glide, lifecycle, treeNode, context);
	}

	@Override
	public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass)
	{
		// Each call makes a new builder bound to this manager, so the request follows this
		// manager's lifecycle and default options.
		return new GlideRequest<>(glide, this, resourceClass, context);
	}

	@Override
	public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions)
	{
		// The parent returns this same manager, so the cast only narrows the type for chaining;
		// the method stays synchronized like the one it overrides.
		return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
	}

	@Override
	public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions)
	{
		return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
	}

	@Override
	public synchronized GlideRequests clearOnStop()
	{
		return (GlideRequests) super.clearOnStop();
	}

	@Override
	public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener)
	{
		return (GlideRequests) super.addDefaultRequestListener(requestListener);
	}

	@Override
	public GlideRequest<Bitmap> asBitmap()
	{
		return (GlideRequest<Bitmap>) super.asBitmap();
	}

	@Override
	public GlideRequest<GifDrawable> asGif()
	{
		return (GlideRequest<GifDrawable>) super.asGif();
	}

	@Override
	public GlideRequest<Drawable> asDrawable()
	{
		return (GlideRequest<Drawable>) super.asDrawable();
	}

	@Override
	public GlideRequest<Drawable> load(Bitmap bitmap)
	{
		// Every load variant is the parent's asDrawable().load(model), so the result is a Drawable
		// request built by as() and the cast succeeds.
		return (GlideRequest<Drawable>) super.load(bitmap);
	}

	@Override
	public GlideRequest<Drawable> load(Drawable drawable)
	{
		return (GlideRequest<Drawable>) super.load(drawable);
	}

	@Override
	public GlideRequest<Drawable> load(String string)
	{
		return (GlideRequest<Drawable>) super.load(string);
	}

	@Override
	public GlideRequest<Drawable> load(Uri uri)
	{
		return (GlideRequest<Drawable>) super.load(uri);
	}

	@Override
	public GlideRequest<Drawable> load(File file)
	{
		return (GlideRequest<Drawable>) super.load(file);
	}

	@Override
	public GlideRequest<Drawable> load(Integer integer)
	{
		return (GlideRequest<Drawable>) super.load(integer);
	}

	@Override
	@Deprecated
	public GlideRequest<Drawable> load(URL url)
	{
		// Deprecated here because the parent method is deprecated; the body behaves like the other
		// load variants.
		return (GlideRequest<Drawable>) super.load(url);
	}

	@Override
	public GlideRequest<Drawable> load(byte[] bytes)
	{
		return (GlideRequest<Drawable>) super.load(bytes);
	}

	@Override
	public GlideRequest<Drawable> load(Object model)
	{
		return (GlideRequest<Drawable>) super.load(model);
	}

	@Override
	public GlideRequest<File> downloadOnly()
	{
		// The parent builds File requests through as(File.class) with download-only options, so
		// the source data is fetched into the disk cache and returned as a File.
		return (GlideRequest<File>) super.downloadOnly();
	}

	@Override
	public GlideRequest<File> download(Object model)
	{
		return (GlideRequest<File>) super.download(model);
	}

	@Override
	public GlideRequest<File> asFile()
	{
		return (GlideRequest<File>) super.asFile();
	}

	@Override
	protected void setRequestOptions(RequestOptions toSet)
	{
		// Keeping only GlideOptions lets later code treat the stored options as that type; a plain
		// RequestOptions is copied into a new GlideOptions through apply, so its settings are
		// kept.
		if (toSet instanceof GlideOptions)
		{
			super.setRequestOptions(toSet);
		}
		else
		{
			super.setRequestOptions(new GlideOptions().apply(toSet));
		}
	}
}
