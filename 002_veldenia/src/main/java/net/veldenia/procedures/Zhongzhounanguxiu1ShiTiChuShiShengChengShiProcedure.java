/*
 * Rolls a random rank (1 to 5) and an independent stage (1 to 4) for an entity, sets its base
 * attributes to ranges that grow with the rank, and records both results in its persistent data as
 * a string and a number. It then fills health to the new maximum, stores a resource cap and a
 * current value, and copies the base health and attack into persistent data. A custom name is
 * built from the rank and stage strings. Finally, if the entity exposes a modifiable item handler,
 * the leading slots are filled with random items from item tags chosen by the stored rank. Later
 * steps read values written earlier in the same persistent data compound, so the order of these
 * steps matters.
 */
package net.veldenia.procedures;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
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

public class Zhongzhounanguxiu1ShiTiChuShiShengChengShiProcedure {
	/**
	 * Any entity is accepted. Attribute changes apply only to a LivingEntity that has that
	 * attribute, while persistent-data writes and naming happen for every non-null entity.
	 */
	public static void execute(Entity entity) {
		// A null entity leaves nothing to change, so the method returns before rolling anything.
		if (entity == null)
			return;
		{
			// Each branch of this chain calls Math.random() afresh, so the chances multiply: rank
			// 5 is 0.01, rank 4 is 0.99 × 0.05 ≈ 0.0495, rank 3 is 0.99 × 0.95 × 0.5 ≈ 0.470, rank
			// 2 is 0.470 × 0.7 ≈ 0.329, and rank 1 takes the remaining ≈ 0.141.
			if (Math.random() <= 0.01) {
				// In this method, the rank string is read back only when the custom name is built
				// near the end.
				entity.getPersistentData().putString("转数", "五转");
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
					// Mth.nextInt includes both ends, so base max health can be anything from
					// 10000 to 20000. Every other nextInt range below is inclusive in the same
					// way.
					livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((Mth.nextInt(RandomSource.create(), 10000, 20000)));
				}
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
					livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((Mth.nextInt(RandomSource.create(), 600, 1000)));
				}
				// Movement speed and knockback resistance are fixed per rank rather than rolled.
				// Here they are 0.7 and 0.9, and they fall to 0.4 and 0.2 at rank 2.
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
					livingEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.7);
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
					livingEntity.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.9);
				// 野外蛊师转数 is the numeric rank that the item-filling blocks at the end test.
				// zhuanshu receives the same number, and every branch writes both, so they agree
				// once this method returns.
				entity.getPersistentData().putDouble("野外蛊师转数", 5);
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
					livingEntity.getAttribute(Attributes.ARMOR).setBaseValue((Mth.nextInt(RandomSource.create(), 80, 100)));
				entity.getPersistentData().putDouble("zhuanshu", 5);
			} else if (Math.random() <= 0.05) {
				entity.getPersistentData().putString("转数", "四转");
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
					livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((Mth.nextInt(RandomSource.create(), 1000, 5000)));
				}
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
					livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((Mth.nextInt(RandomSource.create(), 300, 600)));
				}
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
					livingEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.7);
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
					livingEntity.getAttribute(Attributes.ARMOR).setBaseValue((Mth.nextInt(RandomSource.create(), 60, 80)));
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
					livingEntity.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.8);
				entity.getPersistentData().putDouble("野外蛊师转数", 4);
				entity.getPersistentData().putDouble("zhuanshu", 4);
			} else if (Math.random() <= 0.5) {
				entity.getPersistentData().putString("转数", "三转");
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
					livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((Mth.nextInt(RandomSource.create(), 500, 600)));
				}
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
					livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((Mth.nextInt(RandomSource.create(), 100, 180)));
				}
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
					livingEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.6);
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
					livingEntity.getAttribute(Attributes.ARMOR).setBaseValue((Mth.nextInt(RandomSource.create(), 40, 60)));
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
					livingEntity.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.5);
				entity.getPersistentData().putDouble("野外蛊师转数", 3);
				entity.getPersistentData().putDouble("zhuanshu", 3);
			} else if (Math.random() <= 0.7) {
				entity.getPersistentData().putString("转数", "二转");
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
					// Rank-2 health (30 to 50) sits just above the rank-1 band of 20 to 30 and far
					// below rank 3's 500 to 600, so the steps between ranks are uneven.
					livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((Mth.nextInt(RandomSource.create(), 30, 50)));
				}
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
					livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((Mth.nextInt(RandomSource.create(), 10, 20)));
				}
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
					livingEntity.getAttribute(Attributes.ARMOR).setBaseValue((Mth.nextInt(RandomSource.create(), 10, 20)));
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
					livingEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.4);
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
					livingEntity.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.2);
				entity.getPersistentData().putDouble("野外蛊师转数", 2);
				entity.getPersistentData().putDouble("zhuanshu", 2);
			} else {
				entity.getPersistentData().putString("转数", "一转");
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
					livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((Mth.nextInt(RandomSource.create(), 20, 30)));
				}
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
					livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((Mth.nextInt(RandomSource.create(), 1, 10)));
				}
				if (entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
					livingEntity.getAttribute(Attributes.ARMOR).setBaseValue((Mth.nextInt(RandomSource.create(), 1, 10)));
				entity.getPersistentData().putDouble("野外蛊师转数", 1);
				entity.getPersistentData().putDouble("zhuanshu", 1);
			}
			// The stage uses the same chained pattern with three fresh draws at 0.3. That gives
			// stage 4 at 0.3, stage 3 at 0.7 × 0.3 = 0.21, stage 2 at 0.49 × 0.3 = 0.147, and
			// stage 1 at the remaining 0.343. It is independent of the rank and changes no
			// attributes.
			if (Math.random() <= 0.3) {
				// Like the rank, the stage is stored twice: as a string used in the name below,
				// and as a number from 1 to 4 in 野外蛊师阶段.
				entity.getPersistentData().putString("阶段", "巅峰");
				entity.getPersistentData().putDouble("野外蛊师阶段", 4);
			} else if (Math.random() <= 0.3) {
				entity.getPersistentData().putString("阶段", "高阶");
				entity.getPersistentData().putDouble("野外蛊师阶段", 3);
			} else if (Math.random() <= 0.3) {
				entity.getPersistentData().putString("阶段", "中阶");
				entity.getPersistentData().putDouble("野外蛊师阶段", 2);
			} else {
				entity.getPersistentData().putString("阶段", "初阶");
				entity.getPersistentData().putDouble("野外蛊师阶段", 1);
			}
			// LivingEntity.setHealth clamps to the current maximum health, so this huge value
			// simply fills health to the maximum just set. If this ran before the attribute
			// writes, it would clamp to the old maximum instead.
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.setHealth(1000000000);
			// The resource cap is drawn without regard to rank, anywhere from 100 to 1000
			// inclusive.
			entity.getPersistentData().putDouble("真元上限", (Mth.nextInt(RandomSource.create(), 100, 1000)));
			// Reads back the base value rolled above (for example, 535 on a rank-3 roll). It
			// stores 0 when the entity is not living or lacks the attribute.
			entity.getPersistentData().putDouble("生命值基值", ((entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) ? livingEntity.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0));
			// Attack follows the same pattern: a rank-1 roll of 7 is stored as 7.0, and a missing
			// attribute gives 0.
			entity.getPersistentData().putDouble("攻击力基值", ((entity instanceof LivingEntity livingEntity && livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
					? livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue()
					: 0));
			// This must come after the write of 真元上限, because it copies that value so the resource
			// starts full, for example 640 of 640.
			entity.getPersistentData().putDouble("真元", ((entity.getPersistentData().getDouble("真元上限"))));
			{
				Entity _ent = entity;
				// The name joins a fixed prefix, the rank string, the stage string and a fixed
				// suffix. Both strings are written above, so this must stay after the rank and
				// stage rolls.
				_ent.setCustomName(Component.literal("魔道" + (entity.getPersistentData().getString("转数")) + (entity.getPersistentData().getString("阶段")) + "蛊师"));
			}
			// Fill the first slots with random items from the rank's tag and the tag one rank below
			if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 1) {
				// The capability is looked up again for each slot. When it is null or not an
				// IItemHandlerModifiable, the instanceof test fails and that slot is skipped
				// without error. Rank 1 has no lower tag, so all three slots, 0 to 2, come from
				// yewaigushiguchong1.
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(0, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				// An empty tag makes getRandomElement return nothing, so the air fallback yields
				// an empty stack and the slot is overwritten with nothing rather than left as it
				// was.
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(1, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(2, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
			}
			// The rank tests compare the stored double with whole numbers. This works because the
			// branches above wrote exactly 1 to 5, so exactly one of these five blocks runs.
			if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 2) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(0, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(1, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				// From slot 2 on, rank 2 switches to the rank-1 tag. That gives two slots from its
				// own tag and two from the tag below.
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(2, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(3, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
			}
			// Rank 3 fills five slots: slots 0 and 1 from yewaigushiguchong3 and slots 2 to 4 from
			// yewaigushiguchong2.
			if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 3) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(0, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(1, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				// Each slot draws with its own new RandomSource, so the same item can be picked
				// for several slots.
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(2, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(3, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(4, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
			}
			// Rank 4 fills six slots: two from its own tag and four, slots 2 to 5, from
			// yewaigushiguchong3. Slots past the last one written keep their previous contents.
			if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 4) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(0, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(1, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				// The rank-3 tag supplies most of the rank-4 items: four of six slots.
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(2, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(3, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(4, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(5, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
			}
			// Rank 5 mirrors rank 4 one tier up: slots 0 and 1 come from yewaigushiguchong5 and
			// slots 2 to 5 from yewaigushiguchong4. The highest tag therefore supplies only two
			// items.
			if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 5) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(0, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong5"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(1, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong5"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				// As with rank 4, the slot count stays at six, so a rank-5 entity gets no more
				// items than a rank-4 one, only higher-tier ones in the first two slots.
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(2, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(3, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(4, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY,null) instanceof IItemHandlerModifiable capability)
					capability.setStackInSlot(5, new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(
									ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value())
							.copy());
			}
		}
	}
}
