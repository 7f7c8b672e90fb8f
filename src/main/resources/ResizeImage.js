/**
 * Scales the image named name down, keeping its proportions, so that it fits maxWidth x maxHeight
 * (a limit of 0 or less does not limit), never enlarging it, then makes it visible.
 */
function resizeImage(name, maxWidth, maxHeight) {
	var img = document.getElementsByName(name)[0];
	var width = img.width;
	var height = img.height;
	var ratio = 1;
	if (maxWidth > 0)
		ratio = Math.min(ratio, maxWidth / width);
	if (maxHeight > 0)
		ratio = Math.min(ratio, maxHeight / height);
	img.width = Math.round(width * ratio);
	img.height = Math.round(height * ratio);
	img.style.visibility = "visible";
}
