/*
 * Sets up a living entity's stats, effects and held items from one static call. On the logical
 * server it first gives the entity two 60-tick effects. It then writes zhuanshu as 5 into the
 * entity's PLAYER_VARIABLES attachment and branches on that field for the values 5, 4, 3, 2 and 1.
 * Every branch writes the same group of attachment fields, then rolls base MAX_HEALTH,
 * ATTACK_DAMAGE and ARMOR in ranges that are higher for higher values, then fills health, then
 * puts one item in each of slots 0 to 5 of the entity's item handler if it has a modifiable one.
 * Branch 5 places six fixed mod items, while branches 4 to 1 draw each slot at random from item
 * tags named for that value. The attachment is fetched again for each write, and markSyncDirty
 * follows each write.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds only the static execute method and no instance state, so separate calls share nothing
 * except the entity's own attachment, attributes and inventory.
 */
public class Renwunpc26ShiTiChuShiShengChengShiProcedure {
	/**
	 * Changes the given entity in place and returns nothing. getData is called on any non-null
	 * entity with no type check. The attribute, health and item steps each test the entity first
	 * and quietly skip if the test fails.
	 */
	public static void execute(Entity entity) {
		// A null entity returns here, before any effect, attachment, attribute or slot is touched.
		if (entity == null)
			return;
		// The effect is added only when the entity's level is not client-side. HEAL lasts 60 ticks
		// with amplifier 200; amplifiers count from zero, so this is level 201.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 200));
		// Uses the same server-only guard as above and gives CHENMO for 60 ticks at amplifier 1,
		// which is level II. A non-living entity gets neither effect.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 60, 1));
		{
			// zhuanshu is set to 5 in the attachment before the if chain below reads it back from
			// the same attachment.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zhuanshu = 5;
			_vars.markSyncDirty();
		}
		// The chain compares zhuanshu with 5, 4, 3, 2 and 1 in that order and runs at most one
		// branch. A value outside 1 to 5 would match none of them, so only the effects and this
		// zhuanshu write would apply.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// jieduan is written as 4 in all five branches, so it never depends on zhuanshu.
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Mth.nextInt includes both bounds, so the roll is one of 800 values from 200 to
				// 999. Each roll builds a new RandomSource, which is seeded apart from the level's
				// own random.
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This block must come after the zuida_zhenyuan roll, because it reads the rolled
				// value back so that zhenyuan starts full. For example, a roll of 437 gives
				// zhenyuan 437. If the two blocks were swapped, zhenyuan would copy the maximum
				// the attachment held before.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// niantou 200, niantou_zhida 100 and niantou_rongliang 1000 are the same in every
				// branch.
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This branch sets hunpo and zuida_hunpo to 4000, and branches 4 to 1 set both to
				// 100, so current hunpo always starts equal to its maximum.
				_vars.hunpo = 4000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_hunpo = 4000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// hunpo_kangxing is written only in this branch, and the other branches leave
				// whatever value the attachment already held.
				_vars.hunpo_kangxing = 300000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// jingli and zuida_jingli are both 100 in every branch, so current jingli starts
				// at its maximum.
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// hasAttribute checks that the entity's attribute map has MAX_HEALTH, because
			// getAttribute returns null for an attribute the entity does not have. The base value
			// is drawn from 280000 to 320000 inclusive. The attribute's final value is still
			// clamped to the attribute's own defined range.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 280000, 320000));
			// Base attack damage is drawn from 13500 to 44500 inclusive, which is 31001 possible
			// values. Like health, it is skipped if the entity lacks the attribute.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 13500, 44500));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// sanzhao3 gets 1, 2 or 3. Branch 4 writes sanzhao2 and branch 3 writes sanzhao1
				// instead, and branches 2 and 1 write no sanzhao field.
				_vars.sanzhao3 = Mth.nextInt(RandomSource.create(), 1, 3);
				_vars.markSyncDirty();
			}
			// Base armor is drawn from 80 to 100 inclusive, the highest of the five armor ranges.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				livingEntity.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
			// setHealth clamps to getMaxHealth, so 9999999 just means full health under the new
			// maximum. It has to come after the MAX_HEALTH write; otherwise health would be capped
			// at the old maximum.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			{
				// The entity item handler capability takes no context, hence the null. If the
				// entity has no handler, or its handler cannot be modified, this slot is skipped
				// without error. setStackInSlot replaces whatever slot 0 held before.
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// The stack is copied and its count is set to 1 explicitly, so the slot holds
					// exactly one item.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU.get()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(0, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// Slots 1 to 5 follow the same pattern with a different fixed item each, and
					// the capability is looked up again for each slot.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.MANTIANFEIXUEGU.get()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(1, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BI_KONG_GU.get()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(2, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.FEISHAZOUSHIGU.get()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(3, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JINFENGSONGSHUANGGU.get()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(4, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// Slot 5 is the last slot written. Slots numbered 6 and up are never touched
					// here, so whatever the handler holds there stays.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.ROU_BAI_GU.get()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(5, _setstack);
				}
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
			{
				// Branch 4 repeats the branch 5 attachment writes, except that hunpo and
				// zuida_hunpo are 100 and hunpo_kangxing is not written.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This copy is read back after the roll above, so a roll of 999 leaves zhenyuan at
				// 999 too.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// Base MAX_HEALTH is drawn from 20000 to 52000 inclusive in this branch.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20000, 52000));
			// Base ATTACK_DAMAGE is drawn from 1000 to 1500 inclusive, which is 501 possible
			// values.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 1500));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// sanzhao2 is drawn from 1 to 6 inclusive, which is six possible values.
				_vars.sanzhao2 = Mth.nextInt(RandomSource.create(), 1, 6);
				_vars.markSyncDirty();
			}
			// Base armor is drawn from 60 to 80 inclusive.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				livingEntity.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 60, 80));
			// This fill runs after the MAX_HEALTH write, so health ends at whatever getMaxHealth
			// now returns.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// Picks a random item from the veldenia:gushiguchong4 item tag. For an unknown
					// or empty tag, getOrCreateTag returns an empty set and getRandomElement an
					// empty Optional. orElseGet then falls back to AIR, so the slot receives an
					// empty stack.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(0, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// Each slot draws on its own with a new RandomSource, so two slots can end up
					// holding the same item.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(1, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(2, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(3, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// Slots 4 and 5 draw from veldenia:gushiguchong4_1, not from the tag used for
					// slots 0 to 3.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(4, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// Slot 5 uses the same _1 tag as slot 4, with the same fallback to an empty
					// AIR stack.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(5, _setstack);
				}
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
			{
				// Branch 3 writes the same attachment values as branch 4. Only the attribute
				// ranges, the sanzhao field and the item tags differ.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Same inclusive 200 to 999 roll, and zhenyuan copies it in the next block.
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// Base MAX_HEALTH is drawn from 1500 to 3000 inclusive.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 1500, 3000));
			// Base ATTACK_DAMAGE is drawn from 100 to 200 inclusive.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// sanzhao1 is drawn from 1 to 7 inclusive, which is seven possible values.
				_vars.sanzhao1 = Mth.nextInt(RandomSource.create(), 1, 7);
				_vars.markSyncDirty();
			}
			// Base armor is drawn from 40 to 60 inclusive.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				livingEntity.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 40, 60));
			// Health is filled only after all three attribute writes, so it matches the newly
			// rolled maximum.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// Slots 0 to 3 draw from veldenia:gushiguchong3, and an empty or missing tag
					// gives an empty AIR stack.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(0, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(1, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(2, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(3, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// Slots 4 and 5 switch to the veldenia:gushiguchong3_1 tag.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(4, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(5, _setstack);
				}
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
			{
				// Branch 2 writes no sanzhao field at all, so any sanzhao value the attachment
				// held before stays unchanged.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Same 200 to 999 roll; the zhuanshu value does not affect the zhenyuan range.
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// Base MAX_HEALTH is drawn from 100 to 200 inclusive. For a roll of 150, the setHealth
			// call below leaves health at the resulting maximum.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
			// Attack damage and armor below share the same inclusive range of 15 to 30, but each
			// uses its own separate roll.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 15, 30));
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				livingEntity.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 15, 30));
			// Fills health after the maximum has been set.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// Slots 0 to 3 draw from veldenia:gushiguchong2.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(0, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(1, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(2, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(3, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// Slots 4 and 5 draw from veldenia:gushiguchong2_1.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(4, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(5, _setstack);
				}
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
			{
				// Branch 1 repeats the branch 2 attachment writes and, like branch 2, writes no
				// sanzhao field.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Even in the lowest branch, zuida_zhenyuan uses the same 200 to 999 range as
				// every other branch.
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// Base MAX_HEALTH is drawn from 20 to 80 inclusive, which is 61 possible values and
			// the lowest range in the chain.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20, 80));
			// Base ATTACK_DAMAGE is drawn from 1 to 10 inclusive.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			// Base armor is also drawn from 1 to 10 inclusive, with its own roll.
			if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				livingEntity.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			// Fills health up to the maximum set just above.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// Slots 0 to 3 draw from veldenia:gushiguchong1, and fall back to an empty AIR
					// stack if the tag yields nothing.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(0, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(1, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(2, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(3, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// Slots 4 and 5 draw from veldenia:gushiguchong1_1.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(4, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					// The last slot written in this branch. As in the other branches, slots above
					// 5 keep their contents.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create())
							.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
					_setstack.setCount(1);
					itemHandlerModifiable.setStackInSlot(5, _setstack);
				}
			}
		}
	}
}
