// Stand-in for hj.m_2, the renamed Glide CenterCrop transformation (the photo grid crops, then rounds).
package hj

typealias m_2 = com.bumptech.glide.load.resource.bitmap.CenterCrop
