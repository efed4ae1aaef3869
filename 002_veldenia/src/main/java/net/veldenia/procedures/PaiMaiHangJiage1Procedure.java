/*
 * Sets auction price values from the item stored in pl's PaiMaiHang_PaiPin variable by testing it
 * against a fixed list of item tags. Each matching tag writes one price into entity's
 * PaiMaiHang_jiage1 and the same price into pl's PaiMaiHang_jiage, and sets pl's
 * PaiMaiHang_JingJia to one tenth of that price. The tests are separate if statements, not an
 * else-if chain. An item that carries several of these tags therefore ends with the values of the
 * last matching block in source order. When no tag matches, every field keeps its earlier value.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;

public class PaiMaiHangJiage1Procedure {
	/**
	 * entity and pl may be the same entity or different ones. entity only ever receives
	 * PaiMaiHang_jiage1, while pl both supplies the tested item and receives PaiMaiHang_jiage and
	 * PaiMaiHang_JingJia.
	 */
	public static void execute(Entity entity, Entity pl) {
		// If either entity is missing, no variable is read or written.
		if (entity == null || pl == null)
			return;
		// The number in each tag name times 10000 gives the price written, so paimaihang_jiage_10w
		// yields 100000 and a PaiMaiHang_JingJia of 10000.
		if ((pl.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_PaiPin.is(ItemTags.create(ResourceLocation.parse("veldenia:paimaihang_jiage_10w")))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				// jiage1 is written on entity, not on pl, so when the two differ, pl's own
				// PaiMaiHang_jiage1 stays unchanged.
				_vars.PaiMaiHang_jiage1 = (double) 100000;
				// Every write block ends with markSyncDirty on the same variables object it
				// changed, and any new block added here should do the same.
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = (pl.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage = (double) 100000;
				// In each block of this method, PaiMaiHang_JingJia is one tenth of the price, so
				// 100000 gives 10000.
				_vars.PaiMaiHang_JingJia = (double) 10000;
				_vars.markSyncDirty();
			}
		}
		// Tags are tested in the order written rather than by price, with 100w before 20w. With
		// overlapping tags, reordering these blocks changes which price survives.
		if ((pl.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_PaiPin.is(ItemTags.create(ResourceLocation.parse("veldenia:paimaihang_jiage_100w")))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage1 = (double) 1000000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = (pl.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage = (double) 1000000;
				_vars.PaiMaiHang_JingJia = (double) 100000;
				_vars.markSyncDirty();
			}
		}
		// An item in both the 10w and 20w tags ends at 200000, because this block runs after the
		// 10w block.
		if ((pl.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_PaiPin.is(ItemTags.create(ResourceLocation.parse("veldenia:paimaihang_jiage_20w")))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage1 = (double) 200000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = (pl.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage = (double) 200000;
				_vars.PaiMaiHang_JingJia = (double) 20000;
				_vars.markSyncDirty();
			}
		}
		if ((pl.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_PaiPin.is(ItemTags.create(ResourceLocation.parse("veldenia:paimaihang_jiage_200w")))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage1 = (double) 2000000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = (pl.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage = (double) 2000000;
				_vars.PaiMaiHang_JingJia = (double) 200000;
				_vars.markSyncDirty();
			}
		}
		if ((pl.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_PaiPin.is(ItemTags.create(ResourceLocation.parse("veldenia:paimaihang_jiage_40w")))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage1 = (double) 400000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = (pl.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage = (double) 400000;
				_vars.PaiMaiHang_JingJia = (double) 40000;
				_vars.markSyncDirty();
			}
		}
		if ((pl.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_PaiPin.is(ItemTags.create(ResourceLocation.parse("veldenia:paimaihang_jiage_400w")))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage1 = (double) 4000000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = (pl.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage = (double) 4000000;
				_vars.PaiMaiHang_JingJia = (double) 400000;
				_vars.markSyncDirty();
			}
		}
		if ((pl.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_PaiPin.is(ItemTags.create(ResourceLocation.parse("veldenia:paimaihang_jiage_60w")))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage1 = (double) 600000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = (pl.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage = (double) 600000;
				_vars.PaiMaiHang_JingJia = (double) 60000;
				_vars.markSyncDirty();
			}
		}
		if ((pl.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_PaiPin.is(ItemTags.create(ResourceLocation.parse("veldenia:paimaihang_jiage_600w")))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage1 = (double) 6000000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = (pl.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage = (double) 6000000;
				_vars.PaiMaiHang_JingJia = (double) 600000;
				_vars.markSyncDirty();
			}
		}
		if ((pl.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_PaiPin.is(ItemTags.create(ResourceLocation.parse("veldenia:paimaihang_jiage_80w")))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage1 = (double) 800000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = (pl.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage = (double) 800000;
				_vars.PaiMaiHang_JingJia = (double) 80000;
				_vars.markSyncDirty();
			}
		}
		if ((pl.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_PaiPin.is(ItemTags.create(ResourceLocation.parse("veldenia:paimaihang_jiage_800w")))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage1 = (double) 8000000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = (pl.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage = (double) 8000000;
				_vars.PaiMaiHang_JingJia = (double) 800000;
				_vars.markSyncDirty();
			}
		}
		// This is the last test, so a match on the 1000w tag overrides any earlier match and
		// leaves 10000000 and 1000000.
		if ((pl.getData(VeldeniaModVariables.PLAYER_VARIABLES)).PaiMaiHang_PaiPin.is(ItemTags.create(ResourceLocation.parse("veldenia:paimaihang_jiage_1000w")))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage1 = (double) 10000000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = (pl.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.PaiMaiHang_jiage = (double) 10000000;
				_vars.PaiMaiHang_JingJia = (double) 1000000;
				_vars.markSyncDirty();
			}
		}
	}
}
