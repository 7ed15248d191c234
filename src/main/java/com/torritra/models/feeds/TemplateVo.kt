package com.torritra.models.feeds

/**
 * A template offered when creating a feed post.
 */
class TemplateVo
