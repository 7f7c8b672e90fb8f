const test = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const path = require('node:path');
const vm = require('node:vm');

const script = fs.readFileSync(path.join(__dirname, '../../main/resources/ResizeImage.js'), 'utf8');

/**
 * Runs resizeImage on a hidden image of that size in a 50x50 box and returns the image.
 */
function resize(width, height) {
	const img = { width, height, style: { visibility: 'hidden' } };
	const document = { getElementsByName: (name) => (name === 'IMGResize@lbl' ? [img] : []) };
	vm.runInNewContext(script + "\nresizeImage('IMGResize@lbl', 50, 50);", { document });
	return img;
}

test('scales a large image down into the box, keeping its proportions', () => {
	assert.deepStrictEqual(resize(200, 100), { width: 50, height: 25, style: { visibility: 'visible' } });
});

test('never enlarges a small image', () => {
	assert.deepStrictEqual(resize(20, 10), { width: 20, height: 10, style: { visibility: 'visible' } });
});
