/*
 * Holds image-loading options for Glide (placeholders, caching, size, priority, signature, theme
 * and per-class transformations) behind fluent setters that return the options object. Each setter
 * records the field it set as a bit in fieldFlags, and apply uses those bits to copy only the
 * explicitly set fields from another instance. When autoCloneEnabled is true, every setter first
 * clones and then changes the copy. lock makes later setters throw through checkLocked, while
 * clone returns an unlocked copy with its own option and transformation maps. equals and hashCode
 * cover the same fields and leave out fieldFlags, locked, autoCloneEnabled, animationDisabled and
 * unlimitedPoolEnabled.
 */
package app.imaging.options;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

import com.bumptech.glide.signature.EmptySignature;

import com.bumptech.glide.util.CachedHashCodeArrayMap;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import java.util.Map;

import com.bumptech.glide.Priority;

public final class RequestOptions implements Cloneable {
    /**
     * Starts true, is cleared by transformInternal, and is set back to true when apply finds
     * useTransformations false.
     */
    public boolean animationDisabled = true;
    public boolean animationEnabled = true;
    /**
     * When true, every setter and apply work on a clone and return it, leaving this instance
     * unchanged; clone resets the flag to false on the copy, so the repeated call mutates the copy
     * directly.
     */
    public boolean autoCloneEnabled;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    public Drawable errorDrawable;
    public int errorId;
    public int fallbackId;
    /**
     * Set by lock; every setter ends in checkLocked, which then throws IllegalStateException.
     */
    public boolean locked;
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public Options options = new Options();
    public boolean scaleOnly;
    public Key signature = EmptySignature.obtain();
    public float sizeMultiplier = 1.0f;
    public Resources.Theme theme;
    public boolean transformationRequired;
    public Map<Class<?>, Transformation<?>> transformations = new CachedHashCodeArrayMap<>();

    public Drawable fallback;
    /**
     * Bit mask of explicitly set fields, as read by apply: 2 sizeMultiplier, 4 diskCacheStrategy,
     * 8 priority, 256 animationEnabled, 512 override size, 1024 signature, 2048 transformations,
     * 4096 resourceClass, 65536 useTransformations, 131072 transformationRequired, among others.
     */
    public int fieldFlags;
    public Priority priority = Priority.NORMAL;
    public Class<?> resourceClass = Object.class;
    public Drawable placeholder;
    public int placeholderId;
    public boolean onlyRetrieveFromCache;
    public boolean unlimitedPoolEnabled;
    public boolean useTransformations = true;

    public RequestOptions() {
    }

    /**
     * Tests one bit of a mask: isSet(2052, 4) is true because 2052 = 2048 + 4, while isSet(2052,
     * 8) is false.
     */
    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public final RequestOptions apply(RequestOptions requestOptions) {
        if (this.autoCloneEnabled) {
            return clone().apply(requestOptions);
        }
        // A field is copied only if the other instance marked it as set, so its untouched defaults
        // never overwrite values already chosen here.
        if (isSet(requestOptions.fieldFlags, 2)) {
            this.sizeMultiplier = requestOptions.sizeMultiplier;
        }
        if (isSet(requestOptions.fieldFlags, 262144)) {
            this.scaleOnly = requestOptions.scaleOnly;
        }
        if (isSet(requestOptions.fieldFlags, 1048576)) {
            this.unlimitedPoolEnabled = requestOptions.unlimitedPoolEnabled;
        }
        if (isSet(requestOptions.fieldFlags, 4)) {
            this.diskCacheStrategy = requestOptions.diskCacheStrategy;
        }
        if (isSet(requestOptions.fieldFlags, 8)) {
            this.priority = requestOptions.priority;
        }
        if (isSet(requestOptions.fieldFlags, 16)) {
            this.placeholder = requestOptions.placeholder;
        }
        if (isSet(requestOptions.fieldFlags, 32)) {
            this.placeholderId = requestOptions.placeholderId;
        }
        if (isSet(requestOptions.fieldFlags, 64)) {
            this.fallback = requestOptions.fallback;
        }
        if (isSet(requestOptions.fieldFlags, 128)) {
            this.fallbackId = requestOptions.fallbackId;
        }
        if (isSet(requestOptions.fieldFlags, 256)) {
            this.animationEnabled = requestOptions.animationEnabled;
        }
        if (isSet(requestOptions.fieldFlags, 512)) {
            this.overrideWidth = requestOptions.overrideWidth;
            this.overrideHeight = requestOptions.overrideHeight;
        }
        if (isSet(requestOptions.fieldFlags, 1024)) {
            this.signature = requestOptions.signature;
        }
        if (isSet(requestOptions.fieldFlags, 4096)) {
            this.resourceClass = requestOptions.resourceClass;
        }
        if (isSet(requestOptions.fieldFlags, 8192)) {
            this.errorDrawable = requestOptions.errorDrawable;
        }
        if (isSet(requestOptions.fieldFlags, 16384)) {
            this.errorId = requestOptions.errorId;
        }
        if (isSet(requestOptions.fieldFlags, 32768)) {
            this.theme = requestOptions.theme;
        }
        if (isSet(requestOptions.fieldFlags, 65536)) {
            this.useTransformations = requestOptions.useTransformations;
        }
        if (isSet(requestOptions.fieldFlags, 131072)) {
            this.transformationRequired = requestOptions.transformationRequired;
        }
        // The other's transformations are merged into this map, so shared keys take the other's
        // entry, rather than replacing the whole map.
        if (isSet(requestOptions.fieldFlags, 2048)) {
            this.transformations.putAll(requestOptions.transformations);
            this.animationDisabled = requestOptions.animationDisabled;
        }
        if (isSet(requestOptions.fieldFlags, 524288)) {
            this.onlyRetrieveFromCache = requestOptions.onlyRetrieveFromCache;
        }
        // When useTransformations is false after copying, every transformation is dropped and bits
        // 2048 and 131072 are cleared; -2049 and -131073 are their complements.
        // transformationRequired is also reset and animationDisabled returns to true.
        if (!this.useTransformations) {
            this.transformations.clear();
            this.fieldFlags &= -2049;
            this.transformationRequired = false;
            this.fieldFlags &= -131073;
            this.animationDisabled = true;
        }
        // The other's bits are OR-ed in after that step. Options are merged in full because set
        // records no flag bit for them.
        this.fieldFlags |= requestOptions.fieldFlags;
        this.options.putAll(requestOptions.options);
        checkLocked();
        return this;
    }

    @Override
    public final RequestOptions clone() {
        try {
            // Object.clone is shallow, so the Options and the transformation map are replaced by
            // fresh copies; otherwise changing an option or transformation on the copy would also
            // change this instance. Drawables, theme and signature stay shared.
            RequestOptions requestOptions = (RequestOptions) super.clone();
            Options newOptions = new Options();
            requestOptions.options = newOptions;
            newOptions.putAll(this.options);
            Map<Class<?>, Transformation<?>> transformationMap = new CachedHashCodeArrayMap<>();
            requestOptions.transformations = transformationMap;
            transformationMap.putAll(this.transformations);
            // The copy starts unlocked and without auto-clone, so it can be changed even when this
            // instance is locked.
            requestOptions.locked = false;
            requestOptions.autoCloneEnabled = false;
            return requestOptions;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final RequestOptions diskCacheStrategy(DiskCacheStrategy diskStrategy) {
        if (this.autoCloneEnabled) {
            return clone().diskCacheStrategy(diskStrategy);
        }
        this.diskCacheStrategy = diskStrategy;
        this.fieldFlags |= 4;
        checkLocked();
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RequestOptions) {
            RequestOptions requestOptions = (RequestOptions) obj;
            // Float.compare makes two NaN multipliers count as equal and treats 0.0f and -0.0f as
            // different. Fields that may be null go through Util.bothNullOrEqual, while
            // diskCacheStrategy, options, transformations and resourceClass are compared with
            // equals directly.
            if (Float.compare(requestOptions.sizeMultiplier, this.sizeMultiplier) == 0 && this.placeholderId == requestOptions.placeholderId && Util.bothNullOrEqual(this.placeholder, requestOptions.placeholder) && this.fallbackId == requestOptions.fallbackId && Util.bothNullOrEqual(this.fallback, requestOptions.fallback) && this.errorId == requestOptions.errorId && Util.bothNullOrEqual(this.errorDrawable, requestOptions.errorDrawable) && this.animationEnabled == requestOptions.animationEnabled && this.overrideHeight == requestOptions.overrideHeight && this.overrideWidth == requestOptions.overrideWidth && this.transformationRequired == requestOptions.transformationRequired && this.useTransformations == requestOptions.useTransformations && this.scaleOnly == requestOptions.scaleOnly && this.onlyRetrieveFromCache == requestOptions.onlyRetrieveFromCache && this.diskCacheStrategy.equals(requestOptions.diskCacheStrategy) && this.priority == requestOptions.priority && this.options.equals(requestOptions.options) && this.transformations.equals(requestOptions.transformations) && this.resourceClass.equals(requestOptions.resourceClass) && Util.bothNullOrEqual(this.signature, requestOptions.signature) && Util.bothNullOrEqual(this.theme, requestOptions.theme)) {
                return true;
            }
        }
        return false;
    }

    public final RequestOptions override(int width, int height) {
        if (this.autoCloneEnabled) {
            return clone().override(width, height);
        }
        this.overrideWidth = width;
        this.overrideHeight = height;
        this.fieldFlags |= 512;
        checkLocked();
        return this;
    }

    public final RequestOptions priority(Priority newPriority) {
        if (this.autoCloneEnabled) {
            return clone().priority(newPriority);
        }
        Preconditions.checkNotNull(newPriority);
        this.priority = newPriority;
        this.fieldFlags |= 8;
        checkLocked();
        return this;
    }

    /**
     * Unlike the other setters, this marks no flag bit; apply still carries the option over
     * because it merges options without checking flags.
     */
    public final RequestOptions set(Option option, DownsampleStrategy downsampleStrategy) {
        if (this.autoCloneEnabled) {
            return clone().set(option, downsampleStrategy);
        }
        Preconditions.checkNotNull(option);
        this.options.set(option, downsampleStrategy);
        checkLocked();
        return this;
    }

    public final RequestOptions signature(Key key) {
        if (this.autoCloneEnabled) {
            return clone().signature(key);
        }
        this.signature = key;
        this.fieldFlags |= 1024;
        checkLocked();
        return this;
    }

    /**
     * Registers the bitmap transformation under four resource classes: Bitmap uses it directly,
     * Drawable and BitmapDrawable share one DrawableTransformation wrapper, and GifDrawable gets a
     * GifDrawableTransformation wrapper.
     */
    public final RequestOptions transform(Transformation transformation, boolean isRequired) {
        if (this.autoCloneEnabled) {
            return clone().transform(transformation, isRequired);
        }
        DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, isRequired);
        transformInternal(Bitmap.class, transformation, isRequired);
        transformInternal(Drawable.class, drawableTransformation, isRequired);
        transformInternal(BitmapDrawable.class, drawableTransformation, isRequired);
        transformInternal(GifDrawable.class, new GifDrawableTransformation(transformation), isRequired);
        checkLocked();
        return this;
    }

    public final RequestOptions transformInternal(Class cls, Transformation transformation, boolean isRequired) {
        if (this.autoCloneEnabled) {
            return clone().transformInternal(cls, transformation, isRequired);
        }
        Preconditions.checkNotNull(transformation);
        this.transformations.put(cls, transformation);
        // Worked bits: from fieldFlags 0 with isRequired false, i is 2048 and fieldFlags becomes
        // 67584 | 2048 = 67584, that is bits 2048 and 65536; with isRequired true it becomes
        // 131072 | 2048 | 65536 = 198656, which adds the transformationRequired bit.
        int i = this.fieldFlags | 2048;
        this.useTransformations = true;
        this.fieldFlags = 67584 | i;
        this.animationDisabled = false;
        if (isRequired) {
            this.fieldFlags = 131072 | i | 65536;
            this.transformationRequired = true;
        }
        checkLocked();
        return this;
    }

    @Override
    public final int hashCode() {
        float f = this.sizeMultiplier;
        // Starts from the bits of sizeMultiplier plus 527 and folds in each field with the
        // multiply-by-31 scheme. Primitives are added after "* 31", and objects go through hash,
        // which passes the running value to Util.hashCode as its accumulator.
        return hash(hash(hash(hash(hash(hash(hash(((((((hash(hash(hash((Float.floatToIntBits(f)
                + 527) * 31 + this.placeholderId, this.placeholder) * 31 + this.fallbackId, this.fallback) * 31 + this.errorId, this.errorDrawable)
                * 31 + (this.animationEnabled ? 1 : 0)) * 31 + this.overrideHeight) * 31 + this.overrideWidth) * 31 + (this.transformationRequired ? 1 : 0))
                * 31 + (this.useTransformations ? 1 : 0)) * 31 + (this.scaleOnly ? 1 : 0)) * 31 + (this.onlyRetrieveFromCache ? 1 : 0),
                this.diskCacheStrategy), this.priority), this.options), this.transformations), this.resourceClass), this.signature), this.theme);
    }

    /**
     * Every setter calls this last; lock itself does not call it, so locking an already locked
     * instance succeeds.
     */
    public final void checkLocked() {
        if (this.locked) {
            throw new IllegalStateException("You cannot modify locked RequestOptions, consider clone()");
        }
    }

    public final RequestOptions dontAnimate() {
        if (this.autoCloneEnabled) {
            return clone().dontAnimate();
        }
        this.animationEnabled = false;
        this.fieldFlags |= 256;
        checkLocked();
        return this;
    }

    /**
     * Sets the downsample option and then applies the transformation as optional (isRequired
     * false), so the transformationRequired bit is not set.
     */
    public final RequestOptions downsample(DownsampleStrategy downsampleStrategy, BitmapTransformation bitmapTransformation) {
        if (this.autoCloneEnabled) {
            return clone().downsample(downsampleStrategy, bitmapTransformation);
        }
        set(DownsampleStrategy.OPTION, downsampleStrategy);
        return transform(bitmapTransformation, false);
    }

    public final RequestOptions lock() {
        if (this.autoCloneEnabled) {
            return clone().lock();
        }
        // A later clone comes back unlocked, and with autoCloneEnabled the lock lands on a clone
        // instead of on this instance.
        this.locked = true;
        return this;
    }

    public final RequestOptions setResourceClass(Class cls) {
        if (this.autoCloneEnabled) {
            return clone().setResourceClass(cls);
        }
        this.resourceClass = cls;
        this.fieldFlags |= 4096;
        checkLocked();
        return this;
    }

    /** Glide's Util.hashCode with the accumulator first, as hashCode above nests it. */
    private static int hash(int accumulator, Object object) {
        return Util.hashCode(object, accumulator);
    }
}
