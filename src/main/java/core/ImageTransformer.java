package core;

import com.squareup.picasso.Picasso;

/** Rewrites each image request before it is submitted. */
public interface ImageTransformer extends Picasso.RequestTransformer {
}
