/*
 * Rolls a starting stat block and a six-slot loadout for an entity, choosing one of five tiers
 * from the `zhuanshu` field of its `PLAYER_VARIABLES` attachment. `zhuanshu` is first written to
 * 3.0, then read back by an if/else chain that compares it with 5.0, 4.0, 3.0, 2.0 and 1.0. Each
 * tier resets the same attachment fields and rolls base max health, attack damage and armor from
 * its own ranges, with higher tiers using larger ranges. Each tier then refills health and fills
 * item-handler slots 0 to 5 with random members of two item tags. Attachment writes happen for any
 * non-null entity, attribute and health steps only for a `LivingEntity`, and slot fills only when
 * the entity exposes a modifiable item handler.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds no fields or instance state; all work happens in the single static entry point, so callers
 * need no instance.
 */
public class Renwunpc25ShiTiChuShiShengChengShiProcedure {
	/**
	 * Mutates the given entity in place and returns nothing; every random roll uses a fresh
	 * `RandomSource`, so no seed or generator is shared between calls or between rolls.
	 */
	public static void execute(Entity entity) {
		// A null entity returns before any attachment, attribute or inventory write, so no partial
		// setup happens.
		if (entity == null)
			return;
		{
			// `getData` is called on the entity directly, so attachment writes are not limited to
			// players or living entities.
			VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// This write comes before the tier chain below, which reads `zhuanshu` back through
			// `getData`.
			vars.zhuanshu = 3.0;
			vars.markSyncDirty();
		}
		// The doubles are compared with ==, so only the exact values 5.0, 4.0, 3.0, 2.0 and 1.0
		// select a tier; any other value skips every branch and leaves only the write above.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
			{
				// The top tier starts with the same `jieduan`, `zhenyuan`, `niantou` and `jingli`
				// values as the other tiers; `hunpo` is the field whose range differs.
				VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				vars.jieduan = 4.0;
				// `Mth.nextInt` is inclusive at both ends, so this picks one of 800 whole numbers
				// from 200 to 999 and stores it as a double, for example 437.0.
				vars.zuida_zhenyuan = (double) Mth.nextInt(RandomSource.create(), 200, 999);
				// Reads `zuida_zhenyuan` back through `getData` after the roll above, so the
				// current value starts equal to the new maximum; moving this line above the roll
				// would copy the old maximum instead.
				vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				vars.niantou = 200.0;
				vars.niantou_zhida = 100.0;
				vars.niantou_rongliang = 1000.0;
				// The top tier's `hunpo` ceiling is a whole number from 4000 to 5000 inclusive,
				// and the next line copies it into `hunpo` so the pool starts full.
				vars.zuida_hunpo = (double) Mth.nextInt(RandomSource.create(), 4000, 5000);
				vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				vars.jingli = 100.0;
				vars.zuida_jingli = 100.0;
				vars.markSyncDirty();
			}
			// The `hasAttribute` guard avoids calling `setBaseValue` on a null from `getAttribute`
			// when the entity's attribute map lacks max health; only the base value is replaced,
			// so any modifiers still apply on top.
			if (entity instanceof LivingEntity _livingEntity5 && _livingEntity5.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity5.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 180000, 220000));
			// Attack damage for this tier is a whole number from 3500 to 4500, written as the base
			// value under the same presence guard as max health.
			if (entity instanceof LivingEntity _livingEntity9 && _livingEntity9.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity9.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 3500, 4500));
			{
				VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Only the top tier writes `sanzhao3`, rolling 1, 2 or 3; this is a separate
				// attachment block, so it gets its own `markSyncDirty` call.
				vars.sanzhao3 = (double) Mth.nextInt(RandomSource.create(), 1, 3);
				vars.markSyncDirty();
			}
			// Armor for this tier is a base value from 80 to 100 inclusive.
			if (entity instanceof LivingEntity _livingEntity14 && _livingEntity14.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity14.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
			// `LivingEntity.setHealth` clamps to the current maximum health, so passing 9999999
			// fills health to whatever max health the attribute step above produced; for example,
			// a roll of 200000 leaves health at 200000. This must stay after the max-health step,
			// or health would be clamped to the old maximum.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// The entity item-handler capability is queried with a null context for each slot; if
			// the entity has none, or its handler is not modifiable, the pattern match fails and
			// the slot is left untouched.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Picks a random item from the tag named by this resource location; if the tag has
				// no members, `getRandomElement` returns empty and the fallback to air produces an
				// empty stack, so the slot is effectively cleared.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				// Forces a single item even if the stack was built with a different count.
				_setstack.setCount(1);
				// `setStackInSlot` replaces whatever slot 0 held without merging or returning it;
				// slots 0 to 3 each roll independently from the same tag, so duplicates are
				// possible.
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slots 4 and 5 draw from a second tag whose name carries a `_1` suffix, giving
				// those two slots a separate item pool from slots 0 to 3.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(5, _setstack);
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4.0) {
			{
				// The second tier repeats the top tier's attachment layout; only the `hunpo` range
				// below differs.
				VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				vars.jieduan = 4.0;
				vars.zuida_zhenyuan = (double) Mth.nextInt(RandomSource.create(), 200, 999);
				vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				vars.niantou = 200.0;
				vars.niantou_zhida = 100.0;
				vars.niantou_rongliang = 1000.0;
				// The `hunpo` ceiling here is a whole number from 1000 to 2000, copied into
				// `hunpo` on the next line through a fresh `getData` read.
				vars.zuida_hunpo = (double) Mth.nextInt(RandomSource.create(), 1000, 2000);
				vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				vars.jingli = 100.0;
				vars.zuida_jingli = 100.0;
				vars.markSyncDirty();
			}
			// Max health for this tier is a base value from 20000 to 52000 inclusive, a wider
			// spread than the 180000 to 220000 used by the top tier.
			if (entity instanceof LivingEntity _livingEntity57 && _livingEntity57.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity57.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20000, 52000));
			// Attack damage for this tier falls between 1000 and 1500 inclusive.
			if (entity instanceof LivingEntity _livingEntity61 && _livingEntity61.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity61.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 1500));
			{
				VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This tier writes `sanzhao2` instead of `sanzhao3`, with six possible whole
				// values, 1 through 6.
				vars.sanzhao2 = (double) Mth.nextInt(RandomSource.create(), 1, 6);
				vars.markSyncDirty();
			}
			// Armor for this tier is a base value from 60 to 80 inclusive.
			if (entity instanceof LivingEntity _livingEntity66 && _livingEntity66.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity66.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 60, 80));
			// As in every tier, the clamp in `setHealth` turns this into a full refill at the max
			// health set just above.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// Slots 0 to 3 here use the fourth-tier tag; the same capability and empty-tag rules
			// as the top tier apply to each slot.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slots 4 and 5 use the `_1` variant of the fourth-tier tag.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(5, _setstack);
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3.0) {
			{
				// The third-tier branch resets the shared attachment fields in the same order,
				// with `zhenyuan` again copied from its freshly rolled maximum.
				VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				vars.jieduan = 4.0;
				vars.zuida_zhenyuan = (double) Mth.nextInt(RandomSource.create(), 200, 999);
				vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				vars.niantou = 200.0;
				vars.niantou_zhida = 100.0;
				vars.niantou_rongliang = 1000.0;
				// The `hunpo` ceiling here is a whole number from 300 to 500 inclusive.
				vars.zuida_hunpo = (double) Mth.nextInt(RandomSource.create(), 300, 500);
				vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				vars.jingli = 100.0;
				vars.zuida_jingli = 100.0;
				vars.markSyncDirty();
			}
			// Max health for this tier is a base value from 1500 to 3000 inclusive.
			if (entity instanceof LivingEntity _livingEntity118 && _livingEntity118.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity118.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 1500, 3000));
			// Attack damage for this tier ranges from 100 to 200 inclusive.
			if (entity instanceof LivingEntity _livingEntity122 && _livingEntity122.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity122.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
			{
				VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This tier writes `sanzhao1`, rolling one of seven whole values from 1 to 7.
				vars.sanzhao1 = (double) Mth.nextInt(RandomSource.create(), 1, 7);
				vars.markSyncDirty();
			}
			// Armor for this tier is a base value from 40 to 60 inclusive.
			if (entity instanceof LivingEntity _livingEntity127 && _livingEntity127.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity127.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 40, 60));
			// Health refill follows the attribute rolls here as well, so the clamp sees the new
			// maximum.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slots 0 to 3 draw from the third-tier tag, each slot rolled on its own.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slots 4 and 5 draw from the `_1` variant of the third-tier tag.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(5, _setstack);
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2.0) {
			{
				// The second tier keeps the shared `zhenyuan` roll of 200 to 999 even though its
				// other stats are much lower than those of the tiers above.
				VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				vars.jieduan = 4.0;
				vars.zuida_zhenyuan = (double) Mth.nextInt(RandomSource.create(), 200, 999);
				vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				vars.niantou = 200.0;
				vars.niantou_zhida = 100.0;
				vars.niantou_rongliang = 1000.0;
				// The `hunpo` ceiling is a whole number from 100 to 200 inclusive, and `hunpo`
				// starts equal to it.
				vars.zuida_hunpo = (double) Mth.nextInt(RandomSource.create(), 100, 200);
				vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				vars.jingli = 100.0;
				vars.zuida_jingli = 100.0;
				vars.markSyncDirty();
			}
			// Max health for this tier is a base value from 100 to 200 inclusive.
			if (entity instanceof LivingEntity _livingEntity179 && _livingEntity179.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity179.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
			// This tier rolls attack damage from 15 to 30 and writes no `sanzhao` field, unlike
			// the three tiers above.
			if (entity instanceof LivingEntity _livingEntity183 && _livingEntity183.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity183.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 15, 30));
			// Armor for this tier uses the same 15 to 30 range as attack damage, but it is a
			// separate roll, so the two values usually differ.
			if (entity instanceof LivingEntity _livingEntity188 && _livingEntity188.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity188.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 15, 30));
			// Refills health to the max just rolled; with a roll of 150, health ends at 150.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slots 0 to 3 draw from the second-tier tag.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slots 4 and 5 draw from the `_1` variant of the second-tier tag.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(5, _setstack);
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1.0) {
			{
				// The lowest tier still rolls `zuida_zhenyuan` from the shared 200 to 999 range.
				VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				vars.jieduan = 4.0;
				vars.zuida_zhenyuan = (double) Mth.nextInt(RandomSource.create(), 200, 999);
				vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				vars.niantou = 200.0;
				vars.niantou_zhida = 100.0;
				vars.niantou_rongliang = 1000.0;
				// `hunpo` and its maximum are both fixed at 100 instead of rolled, and because the
				// two are assigned directly, no read-back through `getData` is needed.
				vars.hunpo = 100.0;
				vars.zuida_hunpo = 100.0;
				vars.jingli = 100.0;
				vars.zuida_jingli = 100.0;
				vars.markSyncDirty();
			}
			// Max health for this tier is a base value from 20 to 80 inclusive.
			if (entity instanceof LivingEntity _livingEntity230 && _livingEntity230.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity230.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20, 80));
			// Attack damage for this tier is a base value from 1 to 10; as in the second tier, no
			// `sanzhao` field is written.
			if (entity instanceof LivingEntity _livingEntity234 && _livingEntity234.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity234.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			// Armor for this tier is a base value from 1 to 10, rolled independently of attack
			// damage.
			if (entity instanceof LivingEntity _livingEntity239 && _livingEntity239.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity239.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			// The health refill happens after the attribute rolls, so with a max-health roll of
			// 20, health ends at 20.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slots 0 to 3 draw from the first-tier tag, falling back to an empty stack if the
				// tag is empty.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slot 4 draws from the `_1` variant of the first-tier tag.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slot 5 is the last write in the chain; no later step depends on it.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create())
						.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
						.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(5, _setstack);
			}
		}
	}
}
