/*
 * Places the four wuzhuanchengzhen_3 templates in a row from one origin. Each template is looked
 * up by name in the veldenia namespace and placed at the origin plus its own offset, without
 * rotation or mirroring and with its entities included. A template that cannot be found is skipped
 * on its own, and the others are still placed.
 */
package net.veldenia.world.features;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import java.util.Optional;

/**
 * Row 3 of the rank-five city: wuzhuanchengzhen_3_1..4 laid out as WuzhuanchengzhenguangyuanpusheShiTiYouXiKeGengXinShiProcedure lays them.
 */
public class WuZhuanChengZhen3Feature extends Feature<NoneFeatureConfiguration> {
	// template name and offset (x, y, z) from the feature origin
	private static final Object[][] PIECES = {{"wuzhuanchengzhen_3_1", -8, -5, 0}, {"wuzhuanchengzhen_3_2", 175, -3, 0}, {"wuzhuanchengzhen_3_3", 350, -4, 0}, {"wuzhuanchengzhen_3_4", 525, -5, 0}};

	public WuZhuanChengZhen3Feature() {
		super(NoneFeatureConfiguration.CODEC);
	}

	@Override
	public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		WorldGenLevel world = context.level();
		BlockPos origin = context.origin();
		boolean placed = false;
		for (Object[] piece : PIECES) {
			// get() is empty when the template does not ship, and then nothing is placed
			Optional<StructureTemplate> template = world.getLevel().getStructureManager().get(ResourceLocation.fromNamespaceAndPath("veldenia", (String) piece[0]));
			if (template.isPresent()) {
				// For example, an origin of (100, 64, 200) puts wuzhuanchengzhen_3_2 at (275, 61,
				// 200). From that piece on, each piece sits 175 blocks further along x.
				BlockPos pos = origin.offset((int) piece[1], (int) piece[2], (int) piece[3]);
				// Flag 2 sends the changed blocks to clients. The same pos is passed for both
				// position arguments.
				template.get().placeInWorld(world, pos, pos, new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), context.random(), 2);
				placed = true;
			}
		}
		// True when at least one piece was placed, so a run where every template is missing
		// reports that nothing was placed.
		return placed;
	}
}
